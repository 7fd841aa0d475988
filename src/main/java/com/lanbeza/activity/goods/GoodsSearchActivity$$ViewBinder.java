/*
 * Wires GoodsSearchActivity to its layout for ButterKnife. bind looks up each required view by id,
 * casts it into the matching activity field and attaches listeners, and unbind drops those view
 * references again. Clicks on the clear, search-box, search and back views all go to the
 * activity's single OnClick method. Edits in the search box reach its afterTextChanged method. At
 * the end of bind, the two color fields are filled from resources.
 */
package com.lanbeza.activity.goods;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanbeza.Activitys.R;

public class GoodsSearchActivity$$ViewBinder<T extends GoodsSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // every view looked up here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.clear_history, "field 'clearHistory' and method 'OnClick'");
    target.clearHistory = finder.castView(view, R.id.clear_history, "field 'clearHistory'");
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a quick double tap runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.auto_search, "field 'searchText', method 'OnClick', and method 'afterTextChanged'");
    target.searchText = finder.castView(view, R.id.auto_search, "field 'searchText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // The activity's afterTextChanged is driven from onTextChanged, so it runs on every edit,
      // with the CharSequence cast to Editable. The watcher's own before and after callbacks stay
      // empty.
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(
            finder.<Editable>castParam(p0, "onTextChanged", 0, "afterTextChanged", 0));
      }
      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override public void afterTextChanged(Editable p0) {
      }
    });
    // The history grid, the hot grid and the empty-history label get fields only and no listeners
    // here; the activity gives their chips click handlers itself.
    view = finder.findRequiredView(source, R.id.history_search_gridview, "field 'historyGrid'");
    target.historyGrid = finder.castView(view, R.id.history_search_gridview, "field 'historyGrid'");
    view = finder.findRequiredView(source, R.id.searchBtn, "field 'searchBtn' and method 'OnClick'");
    target.searchBtn = finder.castView(view, R.id.searchBtn, "field 'searchBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hot_search_gridview, "field 'hotGrid'");
    target.hotGrid = finder.castView(view, R.id.hot_search_gridview, "field 'hotGrid'");
    view = finder.findRequiredView(source, R.id.tv_not_search_record, "field 'searchRecord'");
    target.searchRecord = finder.castView(view, R.id.tv_not_search_record, "field 'searchRecord'");
    Resources res = finder.getContext(source).getResources();
    target.textGrayColor = res.getColor(R.color.text_gray);
    target.textBlackColor = res.getColor(android.R.color.black);
  }

  /**
   * Only the view fields are cleared; the two color ints keep their values.
   */
  @Override public void unbind(T target) {
    target.clearHistory = null;
    target.searchText = null;
    target.historyGrid = null;
    target.searchBtn = null;
    target.back = null;
    target.hotGrid = null;
    target.searchRecord = null;
  }
}
