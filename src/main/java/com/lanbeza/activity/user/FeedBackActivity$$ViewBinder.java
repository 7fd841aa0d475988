/*
 * Binds FeedBackActivity's title, back image, feedback and phone inputs and submit button for
 * ButterKnife. bind casts each view into its field and forwards clicks on the back image and the
 * submit button to the target's OnClickListener method through debouncing listeners. unbind nulls
 * all five fields.
 */
package com.lanbeza.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanbeza.Activitys.R;

@SuppressWarnings("rawtypes")
public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    @SuppressWarnings("UnnecessaryLocalVariable")
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
        target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
        // The description names the method as well as the field because this view also gets a
        // listener; findRequiredView reports that text if the id is missing.
        view = finder.findRequiredView(source, R.id.left_img, "field 'left_img' and method 'OnClickListener'");
        target.left_img = finder.castView(view, R.id.left_img, "field 'left_img'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickListener(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.feedback_text, "field 'feedback_text'");
        target.feedback_text = finder.castView(view, R.id.feedback_text, "field 'feedback_text'");
        view = finder.findRequiredView(source, R.id.feedback_btn, "field 'feedback_btn' and method 'OnClickListener'");
        target.feedback_btn = finder.castView(view, R.id.feedback_btn, "field 'feedback_btn'");
        // The same target method serves both views and tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickListener(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.feedback_phone, "field 'feedback_phone'");
        target.feedback_phone = finder.castView(view, R.id.feedback_phone, "field 'feedback_phone'");
    }

    @Override
    public void unbind(T target) {
        target.title_text = null;
        target.left_img = null;
        target.feedback_text = null;
        target.feedback_btn = null;
        target.feedback_phone = null;
    }
}
