/*
 * Lists GoodsInfo items with an image, a title, an introduction and a price line whose amount is
 * shown in red. The image goes through DisplayUtil.autoImageViewHeight instead of the plain image
 * loader, and the holder fields come from the matching view binder.
 */
package com.lanbeza.activity.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.utils.DisplayUtil;
import com.lanbeza.model.GoodsInfo;

public class TaskOfGoodsAdapter extends ExAdapter<GoodsInfo>{
    @Override
    protected IExViewHolder getViewHolder(int position) {
        return new ViewHolderChild();
    }
    public class ViewHolderChild extends ExViewHolder {

        @Bind(R.id.goods_img)
        ImageView goodsImg;
        @Bind(R.id.tv_goods_details_1)
        TextView goodsDetails_1;
        @Bind(R.id.tv_goods_name)
        TextView goodsName;
        @Bind(R.id.tv_goods_price)
        TextView goodsPrice;


        @Override
        public void invalidateConvertView() {
            GoodsInfo info =getItem(mPosition);
            DisplayUtil.autoImageViewHeight(info.getUrl(),goodsImg);
            goodsName.setText(info.getTitle());
            goodsDetails_1.setText(info.getIntroduction());
            goodsPrice.setText("价钱：￥"+info.getPrice());
            // The price line is set, read back and rebuilt as spannable text. The span starts at
            // index 4 to skip the four-character prefix, so for price 12.5 the text is 8
            // characters long and characters 4 to 8, "12.5", turn red.
            String text=goodsPrice.getText().toString();
            SpannableStringBuilder builder=new SpannableStringBuilder(text);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
            builder.setSpan(redSpan,4,text.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            goodsPrice.setText(builder);
        }

        @Override
        public int getConvertViewRid() {
            return R.layout.task_goods_item;
        }
    }

}
