/*
 * Lists goods bought with points: each row shows icon, title and point cost, and tapping the
 * exchange view posts an IntegralEvent naming the row.
 */
package com.lanbeza.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;

import com.lanbeza.Activitys.R;
import com.lanbeza.common.eventbus.IntegralEvent;
import com.lanbeza.common.imageloader.ImageLoadUtils;
import com.lanbeza.common.utils.EventBusUtils;
import com.lanbeza.model.GoodsInfo;

/**
 * 积分商品
 *
 */
public class IntegralGoodsAdapter extends ExAdapter<GoodsInfo> {
	
	@Override
	protected IExViewHolder getViewHolder(int position) {
		return new ViewHolderChild();
	}
	
	public class ViewHolderChild  extends ExViewHolder{
		
		@Bind(R.id.gold)
		TextView gold;//金币
		@Bind(R.id.get)
		TextView get;//兑换
		@Bind(R.id.goods_name)
		TextView goods_name;//商品名称
		@Bind(R.id.goods_icon)
		ImageView goods_icon;//商品icon
		@BindColor(R.color.text_gray)
		 int text_gray;
		
		@Override
		public int getConvertViewRid() {
			return R.layout.integral_goods_list_item;
		}
		
		@Override
		public void invalidateConvertView() {
			final GoodsInfo info = getItem(mPosition);
			ImageLoadUtils.displayImage(info.getUrl(), goods_icon);
			goods_name.setText(info.getTitle());
			gold.setText(info.getPoint());
			// The listener is reset on each refresh so it never fires for an item the recycled
			// view no longer shows.
			get.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// mPosition is read when clicked, not when bound, and is sent as a string,
					// e.g. position 3 posts "3".
					EventBusUtils.post(new IntegralEvent(mPosition+""));
				}
			});
		}

	}

}
