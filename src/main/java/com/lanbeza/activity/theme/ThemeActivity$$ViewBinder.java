/*
 * Fills ThemeActivity's title, empty-state, pull-to-refresh, progress and list fields with the
 * views of the given source, and makes list item clicks call the activity's onItemClick. unbind
 * sets those same five fields back to null.
 */
package com.lanbeza.activity.theme;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.lanbeza.Activitys.R;

public class ThemeActivity$$ViewBinder<T extends ThemeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.not_data, "field 'not_data'");
    target.not_data = finder.castView(view, R.id.not_data, "field 'not_data'");
    view = finder.findRequiredView(source, R.id.pulltorefreshview, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.pulltorefreshview, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.progress_bar, "field 'mProgress'");
    // theme_list is both a field and a click source, so the one view found here is used for the
    // cast and for setOnItemClickListener. The cast to AdapterView requires that the view with
    // this id is one.
    view = finder.findRequiredView(source, R.id.theme_list, "field 'theme_list' and method 'onItemClick'");
    target.theme_list = finder.castView(view, R.id.theme_list, "field 'theme_list'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // The listener forwards the arguments unchanged, so the position the activity receives
          // is the ListView position it uses to index themeInfos.
          target.onItemClick(p0, p1, p2, p3);
        }
      });
  }

  @Override public void unbind(T target) {
    target.title_text = null;
    target.not_data = null;
    target.mRefreshView = null;
    target.mProgress = null;
    target.theme_list = null;
  }
}
