/*
 * Connects an OrderListAdapter row holder to its seven views. For each field, bind finds the
 * required view by layout id in the source, casts it to the field's type and assigns it; unbind
 * later sets every field back to null so the holder drops its views.
 */
package com.lanbeza.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanbeza.Activitys.R;

public class OrderListAdapter$ViewHolderChild$$ViewBinder<T extends OrderListAdapter.ViewHolderChild> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_status, "field 'order_status'");
    target.order_status = finder.castView(view, R.id.order_status, "field 'order_status'");
    // The layout id tv_per is stored in the field redPoint, so here the field name and the id
    // differ.
    view = finder.findRequiredView(source, R.id.tv_per, "field 'redPoint'");
    target.redPoint = finder.castView(view, R.id.tv_per, "field 'redPoint'");
    view = finder.findRequiredView(source, R.id.order_number, "field 'order_number'");
    target.order_number = finder.castView(view, R.id.order_number, "field 'order_number'");
    view = finder.findRequiredView(source, R.id.order_time, "field 'order_time'");
    target.order_time = finder.castView(view, R.id.order_time, "field 'order_time'");
    view = finder.findRequiredView(source, R.id.order_details, "field 'order_details'");
    target.order_details = finder.castView(view, R.id.order_details, "field 'order_details'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tv_goods_name'");
    target.tv_goods_name = finder.castView(view, R.id.tv_goods_name, "field 'tv_goods_name'");
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goods_img'");
    target.goods_img = finder.castView(view, R.id.goods_img, "field 'goods_img'");
  }

  /**
   * Fields are cleared in the same order they were bound.
   */
  @Override public void unbind(T target) {
    target.order_status = null;
    target.redPoint = null;
    target.order_number = null;
    target.order_time = null;
    target.order_details = null;
    target.tv_goods_name = null;
    target.goods_img = null;
  }
}
