/*
 * Binds TaskActivity's pull-to-refresh container, search icon, empty-state hint and panel,
 * progress bar and task list into its fields. Taps on the search icon go through a debouncing
 * listener to the activity method named OnClickListener. List row taps go to onItemClick. unbind
 * nulls each of the six fields.
 */
package com.lanbeza.activity.task;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanbeza.Activitys.R;

public class TaskActivity$$ViewBinder<T extends TaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pulltorefreshview, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.pulltorefreshview, "field 'mRefreshView'");
    // The view with id right_iv is stored in the field named search, and the handler is the
    // activity method named OnClickListener rather than a listener interface.
    view = finder.findRequiredView(source, R.id.right_iv, "field 'search' and method 'OnClickListener'");
    target.search = finder.castView(view, R.id.right_iv, "field 'search'");
    // The debouncing listener ignores a click that follows another before the first is handled, so
    // one quick double tap opens search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hintText, "field 'hintText'");
    target.hintText = finder.castView(view, R.id.hintText, "field 'hintText'");
    view = finder.findRequiredView(source, R.id.not_data, "field 'not_data'");
    target.not_data = finder.castView(view, R.id.not_data, "field 'not_data'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.progress_bar, "field 'mProgress'");
    // The view is cast to AdapterView to attach the item listener, while castView gives the field
    // its ListView type.
    view = finder.findRequiredView(source, R.id.task_list, "field 'list' and method 'onItemClick'");
    target.list = finder.castView(view, R.id.task_list, "field 'list'");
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
  }

  /**
   * Clears all six fields bind set.
   */
  @Override public void unbind(T target) {
    target.mRefreshView = null;
    target.search = null;
    target.hintText = null;
    target.not_data = null;
    target.mProgress = null;
    target.list = null;
  }
}
