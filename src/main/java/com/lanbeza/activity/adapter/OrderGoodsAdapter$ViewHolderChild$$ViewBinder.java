/*
 * Connects an OrderGoodsAdapter row holder to its views. bind looks up the required goods_img and
 * tv_goods_name views in the source, casts them and stores them in goodsImg and goodsName; unbind
 * clears both fields so the holder drops its view references.
 */
package com.lanbeza.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanbeza.Activitys.R;

public class OrderGoodsAdapter$ViewHolderChild$$ViewBinder<T extends OrderGoodsAdapter.ViewHolderChild> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.tv_goods_name, "field 'goodsName'");
  }

  @Override public void unbind(T target) {
    target.goodsImg = null;
    target.goodsName = null;
  }
}
