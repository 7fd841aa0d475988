/*
 * Binds the six views of a points record row: icon, name, description, time, gold amount and the
 * get button are each looked up as required by id in the source, cast to the holder's field type
 * and stored, and unbind nulls every one of them.
 */
package com.lanbeza.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanbeza.Activitys.R;

public class IntegralRecordAdapter$ViewHolderChild$$ViewBinder<T extends IntegralRecordAdapter.ViewHolderChild> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView returns the type the field expects, so a layout view of another type would fail
    // here rather than at first use.
    view = finder.findRequiredView(source, R.id.gold_number, "field 'gold_number'");
    target.gold_number = finder.castView(view, R.id.gold_number, "field 'gold_number'");
    view = finder.findRequiredView(source, R.id.goods_icon, "field 'goods_icon'");
    target.goods_icon = finder.castView(view, R.id.goods_icon, "field 'goods_icon'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.goods_details, "field 'goods_details'");
    target.goods_details = finder.castView(view, R.id.goods_details, "field 'goods_details'");
    view = finder.findRequiredView(source, R.id.get, "field 'get'");
    target.get = finder.castView(view, R.id.get, "field 'get'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goods_name'");
    target.goods_name = finder.castView(view, R.id.goods_name, "field 'goods_name'");
  }

  @Override public void unbind(T target) {
    target.gold_number = null;
    target.goods_icon = null;
    target.time = null;
    target.goods_details = null;
    target.get = null;
    target.goods_name = null;
  }
}
