/*
 * Connects ThemeListAdapter's holder: the view with id img is found in the source, cast and stored
 * in goodsImg, which unbind later sets to null.
 */
package com.lanbeza.activity.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lanbeza.Activitys.R;

public class ThemeListAdapter$ViewHoldChild$$ViewBinder<T extends ThemeListAdapter.ViewHoldChild> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.img, "field 'goodsImg'");
  }

  @Override public void unbind(T target) {
    target.goodsImg = null;
  }
}
