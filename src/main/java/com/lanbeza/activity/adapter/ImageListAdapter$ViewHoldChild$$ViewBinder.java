/*
 * Binds the image row's img view into goodsImg by id, failing through the finder if it is missing,
 * and unbind clears goodsImg.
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
public class ImageListAdapter$ViewHoldChild$$ViewBinder<T extends ImageListAdapter.ViewHoldChild> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.img, "field 'goodsImg'");
  }

  @Override public void unbind(T target) {
    target.goodsImg = null;
  }
}
