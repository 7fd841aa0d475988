/*
 * Connects IntegralActivity to its layout through ButterKnife. bind looks up each required view by
 * id, casts it into the matching field of the target, sends clicks on five views to the target's
 * OnClickListener method, and reads one color resource into text_gray. unbind clears only the
 * eight view fields and leaves the click listeners and the color value in place.
 */
package com.lanbeza.activity.user.integral;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanbeza.Activitys.R;

public class IntegralActivity$$ViewBinder<T extends com.lanbeza.activity.user.integral.IntegralActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in source and puts the quoted description in its
    // message, so a layout that lacks any of these ids fails here rather than later on a null
    // field.
    view = finder.findRequiredView(source, R.id.integral_goods_list, "field 'list'");
    target.list = finder.castView(view, R.id.integral_goods_list, "field 'list'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refresh_view'");
    target.refresh_view = finder.castView(view, R.id.refresh_view, "field 'refresh_view'");
    view = finder.findRequiredView(source, R.id.not_data, "field 'not_data'");
    target.not_data = finder.castView(view, R.id.not_data, "field 'not_data'");
    view = finder.findRequiredView(source, R.id.ll_integral, "field 'mLlIntegral'");
    target.mLlIntegral = finder.castView(view, R.id.ll_integral, "field 'mLlIntegral'");
    view = finder.findRequiredView(source, R.id.gold_number, "field 'gold_number'");
    target.gold_number = finder.castView(view, R.id.gold_number, "field 'gold_number'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.progress_bar, "field 'mProgress'");
    // sign_in is stored in a field and also wired as a click source, so this single lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.sign_in, "field 'sign_in' and method 'OnClickListener'");
    target.sign_in = finder.castView(view, R.id.sign_in, "field 'sign_in'");
    // DebouncingOnClickListener ignores further clicks, on this or any other such listener, until
    // a re-enable step posted by the first click has run on the main thread, so a double tap calls
    // OnClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.integral_rule, "method 'OnClickListener'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.game, "method 'OnClickListener'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exchange_record, "method 'OnClickListener'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_img, "method 'OnClickListener'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    // The color is read once, at bind time, and stored as a plain int.
    Context context = finder.getContext(source);
    target.text_gray = context.getResources().getColor(R.color.text_gray);
  }

  /**
   * Only the view references are cleared; text_gray keeps its value.
   */
  @Override public void unbind(T target) {
    target.list = null;
    target.refresh_view = null;
    target.not_data = null;
    target.mLlIntegral = null;
    target.gold_number = null;
    target.title_text = null;
    target.mProgress = null;
    target.sign_in = null;
  }
}
