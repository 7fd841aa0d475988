/*
 * Binds the points-goods row: the gold, get, name and icon views are each found as required and
 * stored on the holder, and the gray text color is read from the source's resources into an int.
 */
package com.lanbeza.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanbeza.Activitys.R;

public class IntegralGoodsAdapter$ViewHolderChild$$ViewBinder<T extends IntegralGoodsAdapter.ViewHolderChild> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gold, "field 'gold'");
    target.gold = finder.castView(view, R.id.gold, "field 'gold'");
    view = finder.findRequiredView(source, R.id.get, "field 'get'");
    target.get = finder.castView(view, R.id.get, "field 'get'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goods_name'");
    target.goods_name = finder.castView(view, R.id.goods_name, "field 'goods_name'");
    view = finder.findRequiredView(source, R.id.goods_icon, "field 'goods_icon'");
    target.goods_icon = finder.castView(view, R.id.goods_icon, "field 'goods_icon'");
    // The context comes from the same source the views were found in.
    Context context = finder.getContext(source);
    target.text_gray = context.getResources().getColor(R.color.text_gray);
  }

  /**
   * Only the view fields are cleared; the int color needs no release since it holds no view
   * reference.
   */
  @Override public void unbind(T target) {
    target.gold = null;
    target.get = null;
    target.goods_name = null;
    target.goods_icon = null;
  }
}
