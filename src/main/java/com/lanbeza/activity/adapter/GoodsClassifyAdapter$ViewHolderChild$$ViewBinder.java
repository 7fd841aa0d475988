/*
 * Connects the classify row's image view: bind finds the required view by id in the source and
 * casts it into the holder field, and unbind clears that field.
 */
package com.lanbeza.activity.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lanbeza.Activitys.R;

/**
 * 分类
 * 
 */
public class GoodsClassifyAdapter$ViewHolderChild$$ViewBinder<T extends GoodsClassifyAdapter.ViewHolderChild> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.classify_img, "field 'classify_img'");
    target.classify_img = finder.castView(view, R.id.classify_img, "field 'classify_img'");
  }

  @Override public void unbind(T target) {
    target.classify_img = null;
  }
}
