/*
 * Connects the views of UserInfoFragment's layout to its fields and sends clicks from nine views
 * to its single OnClickListener method. bind looks up each id in source through the finder. Where
 * the fragment has a matching field, it casts the view into that field. It attaches a
 * DebouncingOnClickListener that passes the clicked view on. unbind later clears the eight fields
 * so the fragment stops holding the view tree. bind must run after the layout is inflated and
 * before any field is read, and unbind after the views are torn down.
 */
package com.lanbeza.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanbeza.Activitys.R;

public class UserInfoFragment$$ViewBinder<T extends UserInfoFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Each findRequiredView call fails if the id is missing from source, and the quoted text names
   * the field or method that needed it, so the error points at the right member. The one local
   * view is reused for every lookup, so each listener attaches to the view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_login_out, "field 'loginOut' and method 'OnClickListener'");
    target.loginOut = finder.castView(view, R.id.bt_login_out, "field 'loginOut'");
    // The debouncing listener drops rapid repeat taps so one press gives one call, and the
    // fragment tells the views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gold_count, "field 'gold_count'");
    target.gold_count = finder.castView(view, R.id.gold_count, "field 'gold_count'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.address_rlayout, "field 'address_rlayout' and method 'OnClickListener'");
    target.address_rlayout = finder.castView(view, R.id.address_rlayout, "field 'address_rlayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.name_rlayout, "field 'name_rlayout' and method 'OnClickListener'");
    target.name_rlayout = finder.castView(view, R.id.name_rlayout, "field 'name_rlayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_gold, "field 'img_gold'");
    target.img_gold = finder.castView(view, R.id.img_gold, "field 'img_gold'");
    view = finder.findRequiredView(source, R.id.iv_order, "field 'redPoint'");
    target.redPoint = finder.castView(view, R.id.iv_order, "field 'redPoint'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    // The order, about-us, clear-cache, feedback, service and gold rows get click handling only.
    // The fragment keeps no field for them, so unbind has nothing to clear for these.
    view = finder.findRequiredView(source, R.id.order_rlayout, "method 'OnClickListener'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_rlayout, "method 'OnClickListener'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear_cache_rlayout, "method 'OnClickListener'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feed_back_rlayout, "method 'OnClickListener'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hi_service_rlayout, "method 'OnClickListener'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gold_layout, "method 'OnClickListener'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
  }

  /**
   * Only the eight bound fields are nulled; the click listeners are left on the views themselves.
   */
  @Override public void unbind(T target) {
    target.loginOut = null;
    target.gold_count = null;
    target.tv_name = null;
    target.address_rlayout = null;
    target.name_rlayout = null;
    target.img_gold = null;
    target.redPoint = null;
    target.tv_address = null;
  }
}
