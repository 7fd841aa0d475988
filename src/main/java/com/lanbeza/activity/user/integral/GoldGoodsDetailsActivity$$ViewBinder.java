/*
 * Binds GoldGoodsDetailsActivity's annotated fields to views and resources with ButterKnife, and
 * clears them again. bind looks up each view by id in source, casts it into the matching field of
 * the target, and hooks five views to the target's single OnClickListener method, which tells them
 * apart by view id. It then fills the views list and reads the color and string fields from the
 * source's resources. The lookups need the activity's layout to be in place on source before bind
 * runs, and unbind is the later step that drops the view references.
 */
package com.lanbeza.activity.user.integral;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lanbeza.Activitys.R;

public class GoldGoodsDetailsActivity$$ViewBinder<T extends com.lanbeza.activity.user.integral.GoldGoodsDetailsActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent from source, and
   * castView fails when the view is not of the field's type, so every id here must exist in the
   * current layout with a matching widget type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_goods_details, "field 'goodsDetails' and method 'OnClickListener'");
    target.goodsDetails = finder.castView(view, R.id.tv_goods_details, "field 'goodsDetails'");
    // DebouncingOnClickListener ignores a click that comes in before the previous debounced click
    // has been let through, so a fast double tap reaches OnClickListener once; all five clickable
    // views share the same forwarding to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_correlation_task_line, "field 'goodsTaskLine'");
    target.goodsTaskLine = finder.castView(view, R.id.tv_correlation_task_line, "field 'goodsTaskLine'");
    view = finder.findRequiredView(source, R.id.tv_goods_details_text, "field 'goodsDetailsText'");
    target.goodsDetailsText = finder.castView(view, R.id.tv_goods_details_text, "field 'goodsDetailsText'");
    view = finder.findRequiredView(source, R.id.gold_img, "field 'gold_img'");
    target.gold_img = finder.castView(view, R.id.gold_img, "field 'gold_img'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.tv_goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.right_iv, "field 'right_iv' and method 'OnClickListener'");
    target.right_iv = finder.castView(view, R.id.right_iv, "field 'right_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_one, "field 'img_one'");
    target.img_one = finder.castView(view, R.id.img_one, "field 'img_one'");
    view = finder.findRequiredView(source, R.id.img_three, "field 'img_three'");
    target.img_three = finder.castView(view, R.id.img_three, "field 'img_three'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.goods_icon_img, "field 'goodsIcon'");
    target.goodsIcon = finder.castView(view, R.id.goods_icon_img, "field 'goodsIcon'");
    view = finder.findRequiredView(source, R.id.hi_price, "field 'hi_price'");
    target.hi_price = finder.castView(view, R.id.hi_price, "field 'hi_price'");
    view = finder.findRequiredView(source, R.id.img_four, "field 'img_four'");
    target.img_four = finder.castView(view, R.id.img_four, "field 'img_four'");
    // The exchange button gets the same debounced forwarding; the target checks the id R.id.get to
    // open its exchange dialog.
    view = finder.findRequiredView(source, R.id.get, "field 'get' and method 'OnClickListener'");
    target.get = finder.castView(view, R.id.get, "field 'get'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reference_price, "field 'referencePrice'");
    target.referencePrice = finder.castView(view, R.id.tv_reference_price, "field 'referencePrice'");
    view = finder.findRequiredView(source, R.id.gold_number, "field 'gold_number'");
    target.gold_number = finder.castView(view, R.id.gold_number, "field 'gold_number'");
    view = finder.findRequiredView(source, R.id.tv_goods_details_line, "field 'goodsDetailsLine'");
    target.goodsDetailsLine = finder.castView(view, R.id.tv_goods_details_line, "field 'goodsDetailsLine'");
    view = finder.findRequiredView(source, R.id.tv_text2, "field 'tv_text2'");
    target.tv_text2 = finder.castView(view, R.id.tv_text2, "field 'tv_text2'");
    view = finder.findRequiredView(source, R.id.img_two, "field 'img_two'");
    target.img_two = finder.castView(view, R.id.img_two, "field 'img_two'");
    view = finder.findRequiredView(source, R.id.tv_correlation_task, "field 'goodsTask' and method 'OnClickListener'");
    target.goodsTask = finder.castView(view, R.id.tv_correlation_task, "field 'goodsTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.left_img, "field 'left_img' and method 'OnClickListener'");
    target.left_img = finder.castView(view, R.id.left_img, "field 'left_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    // The two underline views are looked up a second time and collected, so the list holds the
    // very objects already stored in goodsDetailsLine and goodsTaskLine; the activity walks this
    // list to show one underline and hide the other.
    target.views = Finder.listOf(
        finder.findRequiredView(source, R.id.tv_goods_details_line, "field 'views'"), 
        finder.findRequiredView(source, R.id.tv_correlation_task_line, "field 'views'")
    );
    // Colors and strings are read once through the source's context and stored as plain values, so
    // they do not follow later resource or configuration changes on this target.
    Resources res = finder.getContext(source).getResources();
    target.text_gray = res.getColor(R.color.text_gray);
    target.textColor = res.getColor(R.color.goods_details_text_color);
    target.haiGold = res.getString(R.string.goods_hai_gold);
    target.titleStr = res.getString(R.string.goodsdetails_title_text);
  }

  /**
   * Only the view fields and the views list are cleared; the color and string fields keep their
   * values, and the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.goodsDetails = null;
    target.goodsTaskLine = null;
    target.goodsDetailsText = null;
    target.gold_img = null;
    target.goodsName = null;
    target.right_iv = null;
    target.img_one = null;
    target.img_three = null;
    target.layout = null;
    target.goodsIcon = null;
    target.hi_price = null;
    target.img_four = null;
    target.get = null;
    target.referencePrice = null;
    target.gold_number = null;
    target.goodsDetailsLine = null;
    target.tv_text2 = null;
    target.img_two = null;
    target.goodsTask = null;
    target.title_text = null;
    target.left_img = null;
    target.views = null;
  }
}
