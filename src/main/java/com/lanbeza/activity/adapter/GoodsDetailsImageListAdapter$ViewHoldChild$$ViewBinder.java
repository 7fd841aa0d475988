/*
 * Binds the detail-image row: bind looks up the required img view in the source and casts it into
 * goodsImg, and unbind sets goodsImg back to null.
 */
package com.lanbeza.activity.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lanbeza.Activitys.R;

/**
 * 图片
 * 
 */
public class GoodsDetailsImageListAdapter$ViewHoldChild$$ViewBinder<T extends GoodsDetailsImageListAdapter.ViewHoldChild> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.img, "field 'goodsImg'");
  }

  @Override public void unbind(T target) {
    target.goodsImg = null;
  }
}
