/*
 * Shows ordered GoldGoods as rows with an image and a goods name. ExAdapter creates one
 * ViewHolderChild per row, its @Bind fields are filled by the matching view binder, and
 * invalidateConvertView fills them from the item at mPosition.
 */
package com.lanbeza.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.lanbeza.Activitys.R;
import com.lanbeza.common.imageloader.ImageLoadUtils;
import com.lanbeza.model.GoldGoods;

public class OrderGoodsAdapter extends ExAdapter<GoldGoods>{
    @Override
    protected IExViewHolder getViewHolder(int position) {
        return new ViewHolderChild();
    }

    public class ViewHolderChild extends ExViewHolder {

        @Bind(R.id.goods_img)
        ImageView goodsImg;

        @Bind(R.id.tv_goods_name)
        TextView goodsName;

        @Override
        public void invalidateConvertView() {
            GoldGoods info=getItem(mPosition);
            ImageLoadUtils.displayImage(info.getUrl(),goodsImg);
            goodsName.setText(info.getGoodsName());
        }

        @Override
        public int getConvertViewRid() {
            return R.layout.order_goods_item;
        }
    }
}
