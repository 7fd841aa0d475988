/*
 * Connects the goods screen's views to fields of the activity and sends their clicks back to it.
 * bind finds each required view by id in source, casts it into the matching field, and gives the
 * six clickable views a debouncing listener that calls target.OnClickListener. The grid gets an
 * item-click listener that calls target.onItemClick. bind also fills the views list with three of
 * the same views and reads titleStr from resources. unbind nulls every view reference that bind
 * set, so the target stops holding views after teardown.
 */
package com.lanbeza.activity.goods;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.view.PullToRefreshView;

public class GoodsMainActivity$$ViewBinder<T extends com.lanbeza.activity.goods.GoodsMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found in source; the quoted text names the field
    // and method that needed it, for that error message.
    view = finder.findRequiredView(source, R.id.tv_hot, "field 'hot' and method 'OnClickListener'");
    target.hot = (TextView) finder.castView(view, R.id.tv_hot, "field 'hot'");
    // A DebouncingOnClickListener ignores a repeat click that arrives while the previous one is
    // still pending, so a quick double tap calls OnClickListener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'OnClickListener'");
    target.search = (ImageView) finder.castView(view, R.id.search, "field 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgress'");
    target.mProgress = (ProgressBar) finder.castView(view, R.id.progress_bar, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = (TextView) finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.classify, "field 'classify' and method 'OnClickListener'");
    target.classify = (ImageView) finder.castView(view, R.id.classify, "field 'classify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_task, "field 'tvTask' and method 'OnClickListener'");
    target.tvTask = (TextView) finder.castView(view, R.id.tv_task, "field 'tvTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pulltorefreshview, "field 'mRefreshView'");
    target.mRefreshView = (PullToRefreshView) finder.castView(view, R.id.pulltorefreshview, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.goods_grid, "field 'gridView' and method 'onItemClick'");
    // The view is typed as a plain View, so it must be cast to AdapterView to reach
    // setOnItemClickListener; the four arguments pass straight through to the activity.
    target.gridView = (GridView) finder.castView(view, R.id.goods_grid, "field 'gridView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.left_img, "field 'left_img'");
    target.left_img = (ImageView) finder.castView(view, R.id.left_img, "field 'left_img'");
    view = finder.findRequiredView(source, R.id.tv_get, "field 'get' and method 'OnClickListener'");
    target.get = (TextView) finder.castView(view, R.id.tv_get, "field 'get'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.not_data, "field 'not_data'");
    target.not_data = (RelativeLayout) finder.castView(view, R.id.not_data, "field 'not_data'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'price' and method 'OnClickListener'");
    target.price = (TextView) finder.castView(view, R.id.tv_price, "field 'price'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    // The list holds tv_get, tv_hot and tv_price in that order. A lookup by the same id returns
    // the same view, so the entries are the very objects already stored in get, hot and price.
    target.views = ButterKnife.Finder.listOf(finder.<TextView>findRequiredView(source, R.id.tv_get, "field 'views'"), finder.<TextView>findRequiredView(source, R.id.tv_hot, "field 'views'"), finder.<TextView>findRequiredView(source, R.id.tv_price, "field 'views'"));
    // The string is read once, through the context of source, at bind time.
    target.titleStr = finder.getContext(source).getResources().getString(R.string.goods_title_text);
  }

  /**
   * titleStr is not cleared here because it is a string, not a view reference.
   */
  @Override public void unbind(T target) {
    target.hot = null;
    target.search = null;
    target.mProgress = null;
    target.title_text = null;
    target.classify = null;
    target.tvTask = null;
    target.mRefreshView = null;
    target.gridView = null;
    target.left_img = null;
    target.get = null;
    target.not_data = null;
    target.price = null;
    target.views = null;
  }
}
