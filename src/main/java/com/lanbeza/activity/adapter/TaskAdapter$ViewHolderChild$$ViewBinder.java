/*
 * Connects TaskAdapter's row holder: bind finds the required task_img view in the source, casts it
 * and stores it in task_img; unbind sets that field back to null.
 */
package com.lanbeza.activity.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lanbeza.Activitys.R;

public class TaskAdapter$ViewHolderChild$$ViewBinder<T extends TaskAdapter.ViewHolderChild> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.task_img, "field 'task_img'");
    target.task_img = finder.castView(view, R.id.task_img, "field 'task_img'");
  }

  @Override public void unbind(T target) {
    target.task_img = null;
  }
}
