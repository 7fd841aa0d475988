/*
 * Connects TaskGoodsFragment's list, empty-state layout and hint text fields to the views with
 * matching ids in the given source, and makes list item clicks call the fragment's onItemClick.
 * unbind sets the same three fields back to null so the fragment no longer holds its views.
 */
package com.lanbeza.activity.task;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.lanbeza.Activitys.R;

public class TaskGoodsFragment$$ViewBinder<T extends TaskGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is used for every id, so a layout without any of these views fails during
    // bind instead of leaving a null field; the description string names the field and method in
    // that error.
    view = finder.findRequiredView(source, R.id.goodsList, "field 'listview' and method 'onItemClick'");
    target.listview = finder.castView(view, R.id.goodsList, "field 'listview'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // All four arguments are passed through unchanged, so the fragment receives the raw
          // ListView position.
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.not_data, "field 'not_data'");
    target.not_data = finder.castView(view, R.id.not_data, "field 'not_data'");
    view = finder.findRequiredView(source, R.id.hintText, "field 'hintText'");
    target.hintText = finder.castView(view, R.id.hintText, "field 'hintText'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.not_data = null;
    target.hintText = null;
  }
}
