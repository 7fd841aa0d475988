/*
 * Wires the six share-sheet views of ShareActivity. Each id is found in the source, cast into its
 * field and given a click listener that forwards to the activity's single OnClickListener method,
 * which switches on the view id. unbind clears the six fields.
 */
package com.lanbeza.activity.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanbeza.Activitys.R;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout; the description names both the
    // field and the method, so the error tells which binding broke.
    view = finder.findRequiredView(source, R.id.img_wechat, "field 'img_wechat' and method 'OnClickListener'");
    target.img_wechat = finder.castView(view, R.id.img_wechat, "field 'img_wechat'");
    // ButterKnife's debouncing listener drops a second click that arrives in quick succession
    // before calling doClick; the anonymous class reads target, which is why the parameter is
    // final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClickListener(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img_qq_friend, "field 'img_qq_friend' and method 'OnClickListener'");
    target.img_qq_friend = finder.castView(view, R.id.img_qq_friend, "field 'img_qq_friend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClickListener(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img_qq, "field 'img_qq' and method 'OnClickListener'");
    target.img_qq = finder.castView(view, R.id.img_qq, "field 'img_qq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClickListener(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img_sina, "field 'img_sina' and method 'OnClickListener'");
    target.img_sina = finder.castView(view, R.id.img_sina, "field 'img_sina'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClickListener(view);
      }
    });
    // share_cancel is a TextView, unlike the five image buttons; castView takes its result type
    // from the field it is assigned to.
    view = finder.findRequiredView(source, R.id.share_cancel, "field 'share_cancel' and method 'OnClickListener'");
    target.share_cancel = finder.castView(view, R.id.share_cancel, "field 'share_cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClickListener(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img_wechat_friends, "field 'img_wechat_friends' and method 'OnClickListener'");
    target.img_wechat_friends = finder.castView(view, R.id.img_wechat_friends, "field 'img_wechat_friends'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClickListener(view);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views and still refer to the
   * target.
   */
  @Override public void unbind(T target) {
    target.img_wechat = null;
    target.img_qq_friend = null;
    target.img_qq = null;
    target.img_sina = null;
    target.share_cancel = null;
    target.img_wechat_friends = null;
  }
}
