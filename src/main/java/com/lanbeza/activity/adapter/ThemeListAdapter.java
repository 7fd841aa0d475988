/*
 * Shows ThemeInfo entries as single-image rows. Each holder loads the item's URL into goodsImg,
 * bound by the matching view binder, through the image loader's listener variant whenever the row
 * is rebound.
 */
package com.lanbeza.activity.adapter;

import android.widget.ImageView;

import butterknife.Bind;

import com.lanbeza.Activitys.R;
import com.lanbeza.common.imageloader.ImageLoadUtils;
import com.lanbeza.model.ThemeInfo;

public class ThemeListAdapter extends ExAdapter<ThemeInfo> {

    @Override
    protected IExViewHolder getViewHolder(int position) {
        return new ViewHoldChild();
    }

    /**
     * Only delegates to the superclass; it adds no behavior.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public final class ViewHoldChild extends ExViewHolder {

        @Bind(R.id.img)
        ImageView goodsImg;


        @Override
        public int getConvertViewRid() {
            return R.layout.theme_list_item;
        }

        @Override
        public void invalidateConvertView() {
            ThemeInfo info = getItem(mPosition);
            ImageLoadUtils.displayImageWithListener(info.getUrl(), goodsImg);
        }
    }
}
