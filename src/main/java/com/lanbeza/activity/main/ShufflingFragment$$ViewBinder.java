/*
 * Binds the three ShufflingFragment views from a root view to the target's fields by resource id,
 * and clears them again. bind looks up each required view and casts it to the field's type;
 * ButterKnife's findRequiredView throws when an id is not found, so the layout must contain all
 * three. unbind sets the fields to null so the fragment no longer holds the views.
 */
package com.lanbeza.activity.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.view.AutoScrollViewPager;

public class ShufflingFragment$$ViewBinder<T extends ShufflingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (AutoScrollViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = (View) finder.findRequiredView(source, R.id.circle, "field 'circle'");
    target.circle = (LinearLayout) finder.castView(view, R.id.circle, "field 'circle'");
    view = (View) finder.findRequiredView(source, R.id.tv_goods_name, "field 'goods_name'");
    target.goods_name = (TextView) finder.castView(view, R.id.tv_goods_name, "field 'goods_name'");
  }

  @Override public void unbind(T target) {
    target.viewpager = null;
    target.circle = null;
    target.goods_name = null;
  }
}
