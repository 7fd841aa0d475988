/*
 * Binds RegisterActivity's views for Butter Knife: bind looks up each required view by id in the
 * source, stores the cast view in the matching target field, and routes clicks on four views to
 * target.onClick, while unbind clears the stored fields. bind must run after the layout exists,
 * since every lookup needs its view to be present.
 */
package com.lanbeza.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanbeza.Activitys.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // without left_img stops binding here.
    view = finder.findRequiredView(source, R.id.left_img, "field 'left_img' and method 'onClick'");
    target.left_img = finder.castView(view, R.id.left_img, "field 'left_img'");
    // The debouncing wrapper drops a click that comes too soon after another, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.et_pwd_two, "field 'et_pwd_two'");
    target.et_pwd_two = finder.castView(view, R.id.et_pwd_two, "field 'et_pwd_two'");
    view = finder.findRequiredView(source, R.id.et_pwd_one, "field 'et_pwd_one'");
    target.et_pwd_one = finder.castView(view, R.id.et_pwd_one, "field 'et_pwd_one'");
    view = finder.findRequiredView(source, R.id.bt_obtain_verification, "field 'bt_obtain_verification' and method 'onClick'");
    target.bt_obtain_verification = finder.castView(view, R.id.bt_obtain_verification, "field 'bt_obtain_verification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_verification, "field 'et_verification'");
    target.et_verification = finder.castView(view, R.id.et_verification, "field 'et_verification'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    // explain and bt_red get click handlers only, with no target field, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.explain, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_red, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the seven view fields so the target no longer holds the views; the click listeners set
   * in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.left_img = null;
    target.title_text = null;
    target.et_pwd_two = null;
    target.et_pwd_one = null;
    target.bt_obtain_verification = null;
    target.et_verification = null;
    target.et_phone = null;
  }
}
