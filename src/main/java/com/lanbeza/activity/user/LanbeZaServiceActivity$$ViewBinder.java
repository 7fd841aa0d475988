/*
 * Wires LanbeZaServiceActivity's annotated views. bind looks up the back image and the title text
 * in source and stores them in the target, and it sends back-image clicks to target.onClick
 * through a debouncing listener. unbind clears both fields.
 */
package com.lanbeza.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanbeza.Activitys.R;

public class LanbeZaServiceActivity$$ViewBinder<T extends LanbeZaServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.left_img, "field 'left_img' and method 'onClick'");
    target.left_img = finder.castView(view, R.id.left_img, "field 'left_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
  }

  @Override public void unbind(T target) {
    target.left_img = null;
    target.title_text = null;
  }
}
