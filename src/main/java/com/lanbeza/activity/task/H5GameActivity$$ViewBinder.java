/*
 * Wires H5GameActivity's views into its fields and sends taps on the two image buttons to its
 * onClick method through debouncing listeners. bind looks up each view by id, casts it into the
 * target field, and attaches listeners where needed. unbind nulls the same five fields so the
 * activity stops referencing the views.
 */
package com.lanbeza.activity.task;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanbeza.Activitys.R;

public class H5GameActivity$$ViewBinder<T extends H5GameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one view variable is reused, so each listener goes on the view just found before the
    // next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.right_iv, "field 'right_iv' and method 'onClick'");
    target.right_iv = finder.castView(view, R.id.right_iv, "field 'right_iv'");
    // Both buttons share one handler, and the activity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_img, "field 'left_img' and method 'onClick'");
    target.left_img = finder.castView(view, R.id.left_img, "field 'left_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.progress_bar, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.wb_h5_game, "field 'wb_h5_game'");
    target.wb_h5_game = finder.castView(view, R.id.wb_h5_game, "field 'wb_h5_game'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
  }

  /**
   * Clears each field bind set, in the same set of five.
   */
  @Override public void unbind(T target) {
    target.right_iv = null;
    target.left_img = null;
    target.mProgress = null;
    target.wb_h5_game = null;
    target.title_text = null;
  }
}
