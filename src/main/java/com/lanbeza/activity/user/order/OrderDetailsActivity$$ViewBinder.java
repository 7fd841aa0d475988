/*
 * Binds thirteen views of an OrderDetailsActivity's layout to its fields and routes clicks on the
 * back icon and the contact text to its OnClickListener method. Every lookup goes through
 * findRequiredView, so each id must exist in the layout. castView casts each view to the type of
 * the field it fills. unbind nulls the same thirteen fields.
 */
package com.lanbeza.activity.user.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanbeza.Activitys.R;

public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // express_layout is bound as a field only and gets no click listener.
    view = finder.findRequiredView(source, R.id.express_layout, "field 'express_layout'");
    target.express_layout = finder.castView(view, R.id.express_layout, "field 'express_layout'");
    view = finder.findRequiredView(source, R.id.order_time, "field 'order_time'");
    target.order_time = finder.castView(view, R.id.order_time, "field 'order_time'");
    view = finder.findRequiredView(source, R.id.express_number, "field 'express_number'");
    target.express_number = finder.castView(view, R.id.express_number, "field 'express_number'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.order_number, "field 'order_number'");
    target.order_number = finder.castView(view, R.id.order_number, "field 'order_number'");
    // The back icon and contact_us, at 234, are the only views here given a click listener. Both
    // call the same target method, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.left_img, "field 'left_img' and method 'OnClickListener'");
    target.left_img = finder.castView(view, R.id.left_img, "field 'left_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contact_us, "field 'contact_us' and method 'OnClickListener'");
    target.contact_us = finder.castView(view, R.id.contact_us, "field 'contact_us'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_address, "field 'user_address'");
    target.user_address = finder.castView(view, R.id.user_address, "field 'user_address'");
    view = finder.findRequiredView(source, R.id.user_remark, "field 'user_remark'");
    target.user_remark = finder.castView(view, R.id.user_remark, "field 'user_remark'");
    view = finder.findRequiredView(source, R.id.user_phone, "field 'user_phone'");
    target.user_phone = finder.castView(view, R.id.user_phone, "field 'user_phone'");
    // castView casts to the field's declared type, so the layout's order_goods_list view has to be
    // a ListViewForScrollView.
    view = finder.findRequiredView(source, R.id.order_goods_list, "field 'order_goods_list'");
    target.order_goods_list = finder.castView(view, R.id.order_goods_list, "field 'order_goods_list'");
    view = finder.findRequiredView(source, R.id.express_name, "field 'express_name'");
    target.express_name = finder.castView(view, R.id.express_name, "field 'express_name'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
    target.user_name = finder.castView(view, R.id.user_name, "field 'user_name'");
  }

  /**
   * Clears every field set in bind, which leaves the activity holding no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.express_layout = null;
    target.order_time = null;
    target.express_number = null;
    target.title_text = null;
    target.order_number = null;
    target.left_img = null;
    target.contact_us = null;
    target.user_address = null;
    target.user_remark = null;
    target.user_phone = null;
    target.order_goods_list = null;
    target.express_name = null;
    target.user_name = null;
  }
}
