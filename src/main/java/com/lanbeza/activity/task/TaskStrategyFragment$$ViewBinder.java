/*
 * Finds the task list and the layout view in the given source and stores them in
 * TaskStrategyFragment's list and title fields. unbind sets both fields back to null.
 */
package com.lanbeza.activity.task;

import android.view.View;

import butterknife.ButterKnife;

import com.lanbeza.Activitys.R;

public class TaskStrategyFragment$$ViewBinder<T extends TaskStrategyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.task_list, "field 'list'");
    target.list = finder.castView(view, R.id.task_list, "field 'list'");
    // The field named title is bound to the view with id R.id.layout, so the field name and the id
    // differ.
    view = finder.findRequiredView(source, R.id.layout, "field 'title'");
    target.title = finder.castView(view, R.id.layout, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.list = null;
    target.title = null;
  }
}
