/*
 * Lists ImgBean entries, each row handing its item's URL and image view to
 * DisplayUtil.autoImageViewHeight instead of the plain image loader other adapters use.
 */
package com.lanbeza.activity.adapter;

import android.widget.ImageView;

import butterknife.Bind;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.utils.DisplayUtil;
import com.lanbeza.model.ImgBean;

public class ImageListAdapter extends ExAdapter<ImgBean> {


	@Override
	protected IExViewHolder getViewHolder(int position) {
		return new ViewHoldChild();
	}

	public final class ViewHoldChild extends ExViewHolder {
		@Bind(R.id.img)
		ImageView goodsImg;
		
		@Override
		public int getConvertViewRid() {
			return R.layout.goods_details_fragment_item;
		}

		@Override
		public void invalidateConvertView() {
			// The item is read at refresh time, using the position ExViewHolder stored.
			ImgBean imgs = getItem(mPosition);
			DisplayUtil.autoImageViewHeight(imgs.getUrl(), goodsImg);
		}
	}


}
