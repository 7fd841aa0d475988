/*
 * Sets the fragment's list field to the R.id.list view found in source, and sets it back to null
 * on unbind.
 */
package com.lanbeza.activity.goods;

import android.view.View;

import butterknife.ButterKnife;

import com.lanbeza.Activitys.R;

public class GoodsDetailsFragment$$ViewBinder<T extends GoodsDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  @Override public void unbind(T target) {
    target.list = null;
  }
}
