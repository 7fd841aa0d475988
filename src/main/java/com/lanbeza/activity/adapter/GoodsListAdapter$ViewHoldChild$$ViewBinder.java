/*
 * Binds a goods row's image, name and price views: each is found as required by id in the source,
 * cast and stored on the holder, and unbind nulls all three so the holder stops referencing them.
 */
package com.lanbeza.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanbeza.Activitys.R;

public class GoodsListAdapter$ViewHoldChild$$ViewBinder<T extends GoodsListAdapter.ViewHoldChild> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field for the error a missing view would raise.
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.tv_goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'goodsPrice'");
  }

  @Override public void unbind(T target) {
    target.goodsImg = null;
    target.goodsName = null;
    target.goodsPrice = null;
  }
}
