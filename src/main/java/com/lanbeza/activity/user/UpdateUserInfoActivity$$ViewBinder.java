/*
 * Binds UpdateUserInfoActivity's views for Butter Knife: each required view is found by id and
 * cast into its target field, right_tv and left_img also forward debounced clicks to
 * target.OnClickListener, and unbind nulls all five fields.
 */
package com.lanbeza.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanbeza.Activitys.R;

public class UpdateUserInfoActivity$$ViewBinder<T extends UpdateUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout without right_tv makes findRequiredView fail with this description.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'OnClickListener'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_value, "field 'et_value'");
    target.et_value = finder.castView(view, R.id.et_value, "field 'et_value'");
    view = finder.findRequiredView(source, R.id.left_img, "field 'left_img' and method 'OnClickListener'");
    target.left_img = finder.castView(view, R.id.left_img, "field 'left_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    // The iv_clear view goes into the field named clear, so the description names the field, not
    // the id; its click handling is set by the activity in initData.
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'clear'");
    target.clear = finder.castView(view, R.id.iv_clear, "field 'clear'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
  }

  @Override public void unbind(T target) {
    target.right_tv = null;
    target.et_value = null;
    target.left_img = null;
    target.clear = null;
    target.title_text = null;
  }
}
