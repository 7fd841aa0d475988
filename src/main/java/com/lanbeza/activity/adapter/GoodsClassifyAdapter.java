/*
 * Shows category images in a list: each row holder loads its item's image URL into the image view.
 */
package com.lanbeza.activity.adapter;

import android.widget.ImageView;

import butterknife.Bind;

import com.lanbeza.Activitys.R;
import com.lanbeza.common.eventbus.LoadEvent;
import com.lanbeza.common.imageloader.ImageLoadUtils;
import com.lanbeza.common.utils.EventBusUtils;
import com.lanbeza.model.GoodsClassifyJsonBean;

/**
 * 
 * 分类
 *
 */
public class GoodsClassifyAdapter extends ExAdapter<GoodsClassifyJsonBean.GoodsClassify> {
	@Override
	protected IExViewHolder getViewHolder(int position) {
		return new ViewHolderChild();
	}

	public class ViewHolderChild extends ExViewHolder {

		@Bind(R.id.classify_img)
		ImageView classify_img;// 分类图片
		
		
		@Override
		public int getConvertViewRid() {
			return R.layout.goods_classify_item;
		}

		@Override
		public void invalidateConvertView() {
			GoodsClassifyJsonBean.GoodsClassify bean =getItem(mPosition);
			
			ImageLoadUtils.displayImageWithListener(
					bean.getUrl(),classify_img);
			// Keeps the item's id on the view itself, readable later with getTag.
			classify_img.setTag(bean.getId());
			// An event is posted every time a row is refreshed, not once per list load.
			EventBusUtils.post(new LoadEvent(17));
		}

	}

}
