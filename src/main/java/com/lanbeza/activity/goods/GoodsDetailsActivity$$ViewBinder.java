/*
 * Connects a GoodsDetailsActivity's fields to the views, color and string of its layout, and later
 * disconnects them. bind finds each view by id in source and casts it to the field's type. For the
 * five clickable views (right_iv, get, goodsTask, goodsDetails and left_img) it also attaches a
 * listener that forwards the click to target.OnClickListener. unbind clears the view fields but
 * leaves the resource values in place. bind needs the layout already in place, because every
 * lookup is required and fails when its id is absent.
 */
package com.lanbeza.activity.goods;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanbeza.Activitys.R;

public class GoodsDetailsActivity$$ViewBinder<T extends GoodsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView locates the view, then castView converts it to
   * the field's type. The quoted text names the field and, where there is one, the method. It is
   * used only in the failure message when the id is missing or the type does not match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_three, "field 'img_three'");
    target.img_three = finder.castView(view, R.id.img_three, "field 'img_three'");
    view = finder.findRequiredView(source, R.id.img_four, "field 'img_four'");
    target.img_four = finder.castView(view, R.id.img_four, "field 'img_four'");
    view = finder.findRequiredView(source, R.id.tv_correlation_task_line, "field 'goodsTaskLine'");
    target.goodsTaskLine = finder.castView(view, R.id.tv_correlation_task_line, "field 'goodsTaskLine'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.tv_goods_name, "field 'goodsName'");
    // The same found view gets both the field and the listener, so the click handler receives the
    // view whose id the activity switches on.
    view = finder.findRequiredView(source, R.id.right_iv, "field 'right_iv' and method 'OnClickListener'");
    target.right_iv = finder.castView(view, R.id.right_iv, "field 'right_iv'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a rapid double
    // tap calls OnClickListener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goods_details_line, "field 'goodsDetailsLine'");
    target.goodsDetailsLine = finder.castView(view, R.id.tv_goods_details_line, "field 'goodsDetailsLine'");
    view = finder.findRequiredView(source, R.id.get, "field 'get' and method 'OnClickListener'");
    target.get = finder.castView(view, R.id.get, "field 'get'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goods_details_text, "field 'goodsDetailsText'");
    target.goodsDetailsText = finder.castView(view, R.id.tv_goods_details_text, "field 'goodsDetailsText'");
    view = finder.findRequiredView(source, R.id.tv_correlation_task, "field 'goodsTask' and method 'OnClickListener'");
    target.goodsTask = finder.castView(view, R.id.tv_correlation_task, "field 'goodsTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reference_price, "field 'referencePrice'");
    target.referencePrice = finder.castView(view, R.id.tv_reference_price, "field 'referencePrice'");
    view = finder.findRequiredView(source, R.id.sv_goods_details, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.sv_goods_details, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.img_two, "field 'img_two'");
    target.img_two = finder.castView(view, R.id.img_two, "field 'img_two'");
    view = finder.findRequiredView(source, R.id.tv_goods_details, "field 'goodsDetails' and method 'OnClickListener'");
    target.goodsDetails = finder.castView(view, R.id.tv_goods_details, "field 'goodsDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_one, "field 'img_one'");
    target.img_one = finder.castView(view, R.id.img_one, "field 'img_one'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.goods_icon_img, "field 'goodsIcon'");
    target.goodsIcon = finder.castView(view, R.id.goods_icon_img, "field 'goodsIcon'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.progress_bar, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.left_img, "field 'left_img' and method 'OnClickListener'");
    target.left_img = finder.castView(view, R.id.left_img, "field 'left_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    // The list holds the same two indicator views that goodsDetailsLine and goodsTaskLine hold,
    // details line first. The activity walks this list to show exactly one indicator.
    target.views = ButterKnife.Finder.listOf(
        finder.<View>findRequiredView(source, R.id.tv_goods_details_line, "field 'views'"), 
        finder.<View>findRequiredView(source, R.id.tv_correlation_task_line, "field 'views'"));
    // Resources come from the context of source, so the color and string resolve for that
    // context's current configuration.
    Resources res = finder.getContext(source).getResources();
    target.textColor = res.getColor(R.color.goods_details_text_color);
    target.titleStr = res.getString(R.string.goodsdetails_title_text);
  }

  /**
   * Nulls the nineteen view fields and the views list. textColor is a primitive and titleStr is a
   * resource value, so neither is reset.
   */
  @Override public void unbind(T target) {
    target.img_three = null;
    target.img_four = null;
    target.goodsTaskLine = null;
    target.goodsName = null;
    target.right_iv = null;
    target.goodsDetailsLine = null;
    target.get = null;
    target.goodsDetailsText = null;
    target.goodsTask = null;
    target.referencePrice = null;
    target.mScrollView = null;
    target.img_two = null;
    target.goodsDetails = null;
    target.img_one = null;
    target.layout = null;
    target.goodsIcon = null;
    target.mProgress = null;
    target.left_img = null;
    target.title_text = null;
    target.views = null;
  }
}
