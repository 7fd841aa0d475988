/*
 * Binds the two views of a task row holder: each id is looked up in the source view, cast to its
 * field's type and stored on the holder, and unbind clears both fields.
 */
package com.lanbeza.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanbeza.Activitys.R;

public class UserTaskAdapter$ViewHolderChild$$ViewBinder<T extends UserTaskAdapter.ViewHolderChild> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.task_img, "field 'task_img'");
    target.task_img = finder.castView(view, R.id.task_img, "field 'task_img'");
    view = finder.findRequiredView(source, R.id.task_status, "field 'task_status'");
    target.task_status = finder.castView(view, R.id.task_status, "field 'task_status'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.task_img = null;
    target.task_status = null;
  }
}
