/*
 * Binds the similar-task fragment's hint text, task list, header layout and empty-state panel into
 * its fields. Item taps on the list go to the fragment's onItemClick. The view with id layout
 * lands in the field named title. unbind clears all four fields.
 */
package com.lanbeza.activity.task;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.lanbeza.Activitys.R;

public class SimilarityTaskFragment$$ViewBinder<T extends SimilarityTaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hintText, "field 'hintText'");
    target.hintText = finder.castView(view, R.id.hintText, "field 'hintText'");
    view = finder.findRequiredView(source, R.id.task_list, "field 'list' and method 'onItemClick'");
    target.list = finder.castView(view, R.id.task_list, "field 'list'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        // All four click arguments are passed through unchanged, and the fragment uses only the
        // position.
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.layout, "field 'title'");
    target.title = finder.castView(view, R.id.layout, "field 'title'");
    view = finder.findRequiredView(source, R.id.not_data, "field 'not_data'");
    target.not_data = finder.castView(view, R.id.not_data, "field 'not_data'");
  }

  /**
   * Clears the same four fields bind set, dropping the fragment's references to its views.
   */
  @Override public void unbind(T target) {
    target.hintText = null;
    target.list = null;
    target.title = null;
    target.not_data = null;
  }
}
