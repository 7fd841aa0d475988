/*
 * Binds the views of a GetPrizeActivity's layout to its fields and sends clicks on the back icon,
 * the declaration text and the submit button to the activity's OnClickListener method. Each view
 * is fetched with findRequiredView, so bind fails when the layout lacks any of the eight ids.
 * unbind clears the same eight fields.
 */
package com.lanbeza.activity.user.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanbeza.Activitys.R;

public class GetPrizeActivity$$ViewBinder<T extends GetPrizeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method, so a missing view is
    // reported against both.
    view = finder.findRequiredView(source, R.id.left_img, "field 'left_img' and method 'OnClickListener'");
    target.left_img = finder.castView(view, R.id.left_img, "field 'left_img'");
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // has been handled, so a quick double tap on a bound view reaches OnClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prize_address, "field 'prize_address'");
    target.prize_address = finder.castView(view, R.id.prize_address, "field 'prize_address'");
    view = finder.findRequiredView(source, R.id.prize_declaration, "field 'prize_declaration' and method 'OnClickListener'");
    target.prize_declaration = finder.castView(view, R.id.prize_declaration, "field 'prize_declaration'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prize_phone, "field 'prize_phone'");
    target.prize_phone = finder.castView(view, R.id.prize_phone, "field 'prize_phone'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.prize_remark, "field 'prize_remark'");
    target.prize_remark = finder.castView(view, R.id.prize_remark, "field 'prize_remark'");
    // prize_btn is the submit button, and its click goes through the same debouncing, which keeps
    // a double tap from sending a claim twice.
    view = finder.findRequiredView(source, R.id.prize_btn, "field 'prize_btn' and method 'OnClickListener'");
    target.prize_btn = finder.castView(view, R.id.prize_btn, "field 'prize_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prize_name, "field 'prize_name'");
    target.prize_name = finder.castView(view, R.id.prize_name, "field 'prize_name'");
  }

  /**
   * Only the field references are cleared. The listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.left_img = null;
    target.prize_address = null;
    target.prize_declaration = null;
    target.prize_phone = null;
    target.title_text = null;
    target.prize_remark = null;
    target.prize_btn = null;
    target.prize_name = null;
  }
}
