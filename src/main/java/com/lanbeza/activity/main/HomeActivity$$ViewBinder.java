/*
 * Binds HomeActivity's views for ButterKnife and routes clicks on the search layout to
 * HomeActivity.onClick. The list, search icon and search text are looked up as optional and may
 * end up null. The progress bar and search layout are required, so bind throws if either is
 * absent. unbind clears the five fields but does not remove the click listener from the view.
 */
package com.lanbeza.activity.main;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanbeza.Activitys.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.lv_home, null);
    target.homeList = finder.castView(view, R.id.lv_home, "field 'homeList'");
    view = finder.findOptionalView(source, R.id.ivMianSearch, null);
    target.mIvSearch = finder.castView(view, R.id.ivMianSearch, "field 'mIvSearch'");
    view = finder.findOptionalView(source, R.id.tv_search, null);
    target.mTvSearch = finder.castView(view, R.id.tv_search, "field 'mTvSearch'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.progress_bar, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.search_layout, "method 'onClick'");
    target.searchLayout = finder.castView(view, R.id.search_layout, "field 'searchLayout'");
    ((LinearLayout) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.homeList = null;
    target.mIvSearch = null;
    target.mTvSearch = null;
    target.mProgress = null;
    target.searchLayout = null;
  }
}
