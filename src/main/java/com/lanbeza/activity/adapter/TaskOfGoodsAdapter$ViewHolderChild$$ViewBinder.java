/*
 * Connects the TaskOfGoodsAdapter row holder to four required views: image, detail text, name and
 * price. For each one, bind looks it up by id in the source, casts it and stores it in the
 * matching field; unbind sets all four fields back to null.
 */
package com.lanbeza.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanbeza.Activitys.R;

public class TaskOfGoodsAdapter$ViewHolderChild$$ViewBinder<T extends TaskOfGoodsAdapter.ViewHolderChild> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    // The field goodsDetails_1 takes the view with id tv_goods_details_1.
    view = finder.findRequiredView(source, R.id.tv_goods_details_1, "field 'goodsDetails_1'");
    target.goodsDetails_1 = finder.castView(view, R.id.tv_goods_details_1, "field 'goodsDetails_1'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.tv_goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'goodsPrice'");
  }

  @Override public void unbind(T target) {
    target.goodsImg = null;
    target.goodsDetails_1 = null;
    target.goodsName = null;
    target.goodsPrice = null;
  }
}
