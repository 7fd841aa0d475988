/*
 * Wires PersonalActivity's two tab texts and their two underline views. Both tabs are stored in
 * fields and send clicks through debouncing listeners to target.OnClickListener. The underlines
 * are stored twice: once in their own fields, and once in the views list, info first and then
 * task, which is used to move the selection mark. unbind clears every field and the list.
 */
package com.lanbeza.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanbeza.Activitys.R;

public class PersonalActivity$$ViewBinder<T extends PersonalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_info, "field 'userInfo' and method 'OnClickListener'");
    target.userInfo = finder.castView(view, R.id.user_info, "field 'userInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_task, "field 'userTask' and method 'OnClickListener'");
    target.userTask = finder.castView(view, R.id.user_task, "field 'userTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_info_line, "field 'userInfoLine'");
    target.userInfoLine = finder.castView(view, R.id.tv_user_info_line, "field 'userInfoLine'");
    view = finder.findRequiredView(source, R.id.tv_user_task_line, "field 'userTaskLine'");
    target.userTaskLine = finder.castView(view, R.id.tv_user_task_line, "field 'userTaskLine'");
    // Looks up the same ids again for the list, so list entries and single fields refer to the
    // same view objects.
    target.views = ButterKnife.Finder.listOf(
        finder.<View>findRequiredView(source, R.id.tv_user_info_line, "field 'views'"),
        finder.<View>findRequiredView(source, R.id.tv_user_task_line, "field 'views'"));
  }

  @Override public void unbind(T target) {
    target.userInfo = null;
    target.userTask = null;
    target.userInfoLine = null;
    target.userTaskLine = null;
    target.views = null;
  }
}
