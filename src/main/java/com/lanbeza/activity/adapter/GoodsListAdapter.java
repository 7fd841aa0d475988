/*
 * Renders goods rows with image, title and red price, and opens the goods detail screen when a
 * row's image is tapped, passing the item id in a bundle.
 */
package com.lanbeza.activity.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.goods.GoodsDetailsActivity;
import com.lanbeza.activity.goods.GoodsMainActivity;
import com.lanbeza.activity.utils.DisplayUtil;
import com.lanbeza.activity.utils.JumperUtils;
import com.lanbeza.common.config.Constant;
import com.lanbeza.common.eventbus.NetLoadEvent;
import com.lanbeza.common.utils.EventBusUtils;
import com.lanbeza.common.utils.NetUtils;
import com.lanbeza.model.GoodsInfo;

public class GoodsListAdapter extends ExAdapter<GoodsInfo>{

	@Override
	protected IExViewHolder getViewHolder(int position) {
		return new ViewHoldChild();
	}

	public class ViewHoldChild extends ExViewHolder {
		@Bind(R.id.goods_img)
		ImageView goodsImg;// 商品图片
		@Bind(R.id.tv_goods_price)
		TextView goodsPrice;// 商品价格
		@Bind(R.id.tv_goods_name)
		TextView goodsName;// 商品名称
		
		
		@Override
		public int getConvertViewRid() {
			return R.layout.goods_item;
		}

		@Override
		public void invalidateConvertView() {
			final GoodsInfo info =getItem(mPosition);
			
			DisplayUtil.autoSetGoodsListImageViewWidth(info.getUrl(), goodsImg,3,1.5);
			goodsName.setText(info.getTitle());
			goodsPrice.setText(info.getPrice()+"元");
			// Reads back the text just set so the span is built over exactly what the view shows.
			String text = goodsPrice.getText().toString();
		        SpannableStringBuilder builder = new SpannableStringBuilder(text);
		        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
		        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
		        // The end index length-1 leaves the trailing 元 uncolored: for price 25 the text is
		        // 25元, length 3, so characters 0 to 2 (25) turn red.
		        builder.setSpan(foregroundColorSpan, 0, text.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		        goodsPrice.setText(builder);

		        // A new listener replaces the old one on each refresh, so the captured info always
		        // matches the row's current item.
		        goodsImg.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Offline taps only post an event instead of navigating.
						if (!NetUtils.isConnected()) {
							EventBusUtils.post(new NetLoadEvent(20));
						} else {
							Bundle bundle = new Bundle();
							bundle.putString("goodId", info.getId());
							JumperUtils.JumpTo(GoodsMainActivity.goodsMainActivity, GoodsDetailsActivity.class, bundle);
							// The global refresh flag is cleared after the jump is started.
							Constant.GOODS_REFRESH= false;
						}
					}
				});
		}

	}

}
