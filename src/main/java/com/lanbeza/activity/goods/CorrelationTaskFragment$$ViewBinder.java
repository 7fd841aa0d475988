/*
 * Binds CorrelationTaskFragment's list, empty panel and hint text from the given source, and
 * forwards list item taps to the fragment's onItemClick.
 */
package com.lanbeza.activity.goods;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.view.ListViewForScrollView;

public class CorrelationTaskFragment$$ViewBinder<T extends CorrelationTaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, so the layout must contain list, not_data and
    // tv_hint.
    view = finder.findRequiredView(source, R.id.list, "field 'list' and method 'onItemClick'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // The position is passed on unchanged, so the fragment uses it as an index into
          // taskList.
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.not_data, "field 'not_data'");
    target.not_data = finder.castView(view, R.id.not_data, "field 'not_data'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tv_hint'");
    target.tv_hint = finder.castView(view, R.id.tv_hint, "field 'tv_hint'");
  }

  /**
   * Nulling list is what lets the fragment's network callback spot a destroyed view.
   */
  @Override public void unbind(T target) {
    target.list = null;
    target.not_data = null;
    target.tv_hint = null;
  }
}
