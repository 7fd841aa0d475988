/*
 * Lists product images; each row holder takes the ImgBean at its stored position and loads its URL
 * into the image view.
 */
package com.lanbeza.activity.adapter;

import android.widget.ImageView;

import butterknife.Bind;

import com.lanbeza.Activitys.R;
import com.lanbeza.common.imageloader.ImageLoadUtils;
import com.lanbeza.model.ImgBean;

public class GoodsDetailsImageListAdapter extends ExAdapter<ImgBean> {


	@Override
	protected IExViewHolder getViewHolder(int position) {
		return new ViewHoldChild();
	}

	public final class ViewHoldChild extends ExViewHolder {
		@Bind(R.id.img)
		ImageView goodsImg;
		
		@Override
		public int getConvertViewRid() {
			return R.layout.goods_details_fragment_list_item;
		}

		@Override
		public void invalidateConvertView() {
			// mPosition was set by ExViewHolder just before this method runs.
			ImgBean imgs = getItem(mPosition);
			ImageLoadUtils.displayImage(imgs.getUrl(), goodsImg);
		}
	}


}
