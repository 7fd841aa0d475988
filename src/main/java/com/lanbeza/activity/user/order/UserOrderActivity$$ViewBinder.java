/*
 * Binds the order list, the pull-to-refresh container, the empty-state layout, the back icon and
 * the title of a UserOrderActivity to its fields. Row taps are forwarded to the activity's
 * onItemClick and back-icon clicks to its OnClickListener. unbind clears all five fields.
 */
package com.lanbeza.activity.user.order;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanbeza.Activitys.R;

public class UserOrderActivity$$ViewBinder<T extends UserOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Row taps use a plain AdapterView.OnItemClickListener, which is not debounced. The parent,
    // row view, position and id are passed on unchanged.
    view = finder.findRequiredView(source, R.id.order_list, "field 'order_list' and method 'onItemClick'");
    target.order_list = finder.castView(view, R.id.order_list, "field 'order_list'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    // The layout id pulltorefreshview fills the field mRefreshView. The message string names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.pulltorefreshview, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.pulltorefreshview, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.not_data, "field 'not_data'");
    target.not_data = finder.castView(view, R.id.not_data, "field 'not_data'");
    // Only the back icon gets a debounced click listener in this binder.
    view = finder.findRequiredView(source, R.id.left_img, "field 'left_img' and method 'OnClickListener'");
    target.left_img = finder.castView(view, R.id.left_img, "field 'left_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
  }

  /**
   * Only field references are cleared. The item listener stays on the list view.
   */
  @Override public void unbind(T target) {
    target.order_list = null;
    target.mRefreshView = null;
    target.not_data = null;
    target.left_img = null;
    target.title_text = null;
  }
}
