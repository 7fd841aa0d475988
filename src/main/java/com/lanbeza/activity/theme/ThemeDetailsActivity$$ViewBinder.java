/*
 * Assigns ThemeDetailsActivity's web view, title, progress bar and two image fields from the given
 * source, and routes clicks on both images to the activity's single OnClick method. unbind sets
 * all five fields back to null.
 */
package com.lanbeza.activity.theme;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanbeza.Activitys.R;

public class ThemeDetailsActivity$$ViewBinder<T extends ThemeDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.right_iv, "field 'right_iv' and method 'OnClick'");
    target.right_iv = finder.castView(view, R.id.right_iv, "field 'right_iv'");
    // DebouncingOnClickListener ignores a click that arrives before the main thread runs its next
    // queued task after the previous one, so a quick double tap calls OnClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.progress_bar, "field 'mProgress'");
    // left_img and right_iv share one handler, so OnClick has to tell them apart by view id.
    view = finder.findRequiredView(source, R.id.left_img, "field 'left_img' and method 'OnClick'");
    target.left_img = finder.castView(view, R.id.left_img, "field 'left_img'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.right_iv = null;
    target.mProgress = null;
    target.left_img = null;
    target.title_text = null;
  }
}
