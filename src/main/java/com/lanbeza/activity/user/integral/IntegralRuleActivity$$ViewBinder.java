/*
 * Connects IntegralRuleActivity to its layout through ButterKnife: bind fills webView and
 * title_Text from required views and sends debounced left_img clicks to clickListener, while
 * unbind clears the two fields and leaves the listener set.
 */
package com.lanbeza.activity.user.integral;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanbeza.Activitys.R;

public class IntegralRuleActivity$$ViewBinder<T extends com.lanbeza.activity.user.integral.IntegralRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_Text'");
    target.title_Text = finder.castView(view, R.id.title_text, "field 'title_Text'");
    // left_img is looked up only to attach the listener, so no field holds it.
    view = finder.findRequiredView(source, R.id.left_img, "method 'clickListener'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.title_Text = null;
  }
}
