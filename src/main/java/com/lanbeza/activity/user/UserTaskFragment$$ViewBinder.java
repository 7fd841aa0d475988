/*
 * Binds UserTaskFragment's task list, pull-to-refresh container and empty-state layout to its
 * fields. It passes list item clicks on to its onItemClick with the same four arguments. unbind
 * nulls the three fields after the view is released.
 */
package com.lanbeza.activity.user;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.view.PullToRefreshView;

public class UserTaskFragment$$ViewBinder<T extends UserTaskFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.task_list, "field 'taskList' and method 'onItemClick'");
    target.taskList = finder.castView(view, R.id.task_list, "field 'taskList'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.pulltorefreshview, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.pulltorefreshview, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.not_data, "field 'not_data'");
    target.not_data = finder.castView(view, R.id.not_data, "field 'not_data'");
  }

  @Override public void unbind(T target) {
    target.taskList = null;
    target.mRefreshView = null;
    target.not_data = null;
  }
}
