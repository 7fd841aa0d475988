/*
 * Shows points exchange records; each row fills its views from a GoldGoods item, and the get view
 * posts a GoldGoodsEvent carrying that record's id.
 */
package com.lanbeza.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.lanbeza.Activitys.R;
import com.lanbeza.common.eventbus.GoldGoodsEvent;
import com.lanbeza.common.imageloader.ImageLoadUtils;
import com.lanbeza.common.utils.EventBusUtils;
import com.lanbeza.model.GoldGoods;

/**
 * 积分记录
 *
 */
public class IntegralRecordAdapter extends ExAdapter<GoldGoods> {
	
	@Override
	protected IExViewHolder getViewHolder(int position) {
		return new ViewHolderChild();
	}
	
	public class ViewHolderChild  extends ExViewHolder{

		@Bind(R.id.gold_number)
		TextView gold_number;//金币数量
		@Bind(R.id.get)
		TextView get;//领取
		@Bind(R.id.goods_name)
		TextView goods_name;//商品名字
		@Bind(R.id.goods_icon)
		ImageView goods_icon;//商品icon
		@Bind(R.id.time)
		TextView time;//时间
		@Bind(R.id.goods_details)
		TextView goods_details;//商品描述
		
		@Override
		public int getConvertViewRid() {
			return R.layout.integral_list_item;
		}

		@Override
		public void invalidateConvertView() {
			final GoldGoods info = getItem(mPosition);
			ImageLoadUtils.displayImage(info.getUrl(), goods_icon);
			goods_name.setText(info.getGoodsName());
			time.setText(info.getCtime());
			goods_details.setText(info.getGoodsIntroduction());
			// The amount is prefixed with 减少金币 (gold reduced), so a point value of 50 displays as
			// 减少金币50.
			gold_number.setText("减少金币"+info.getPoint());
			get.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Unlike IntegralGoodsAdapter, the event carries the item id captured at
					// refresh, not the position, and the next refresh replaces this listener.
					EventBusUtils.post(new GoldGoodsEvent(info.getId()));
				}
			});
		}

	}

}
