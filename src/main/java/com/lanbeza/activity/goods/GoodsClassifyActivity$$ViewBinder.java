/*
 * Binds GoodsClassifyActivity's grid, back image, "all" image and title text. Grid taps go to
 * onItemClick, and taps on both images go to the single OnClickListener method, which tells them
 * apart by view id. It also resolves the classify title string into titleStr. Unbind clears the
 * four view fields but leaves titleStr set.
 */
package com.lanbeza.activity.goods;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanbeza.Activitys.R;

public class GoodsClassifyActivity$$ViewBinder<T extends GoodsClassifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_classify, "field 'gv_classify' and method 'onItemClick'");
    target.gv_classify = finder.castView(view, R.id.gv_classify, "field 'gv_classify'");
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
    view = finder.findRequiredView(source, R.id.left_img, "field 'left_img' and method 'OnClickListener'");
    target.left_img = finder.castView(view, R.id.left_img, "field 'left_img'");
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread, so a rapid second tap on these images is not forwarded.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClickListener(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.all, "field 'all' and method 'OnClickListener'");
    target.all = finder.castView(view, R.id.all, "field 'all'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Same handler as left_img; the activity's switch on the view id decides between
          // returning result 32 and just finishing.
          target.OnClickListener(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    // The title string is looked up through the source's Context, so it comes from that object's
    // resources when bind runs.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.titleStr = res.getString(R.string.classify_title_text);
  }

  @Override public void unbind(T target) {
    target.gv_classify = null;
    target.left_img = null;
    target.all = null;
    target.title_text = null;
  }
}
