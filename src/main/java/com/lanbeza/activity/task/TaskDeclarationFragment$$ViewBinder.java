/*
 * Binds TaskDeclarationFragment's list view and header layout into its list and title fields, and
 * clears both in unbind; no item taps are wired.
 */
package com.lanbeza.activity.task;

import android.view.View;

import butterknife.ButterKnife;

import com.lanbeza.Activitys.R;

public class TaskDeclarationFragment$$ViewBinder<T extends TaskDeclarationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.task_list, "field 'list'");
    target.list = finder.castView(view, R.id.task_list, "field 'list'");
    view = finder.findRequiredView(source, R.id.layout, "field 'title'");
    target.title = finder.castView(view, R.id.layout, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.list = null;
    target.title = null;
  }
}
