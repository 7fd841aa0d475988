/*
 * Wires the views of GoldH5GameActivity's layout into its fields and routes taps on the two icons
 * to its OnClick handler. bind looks up each view by id in the source, casts it to the field's
 * type and assigns it, and unbind later clears the same five fields.
 */
package com.lanbeza.activity.user.integral;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanbeza.Activitys.R;

public class GoldH5GameActivity$$ViewBinder<T extends GoldH5GameActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so a layout
        // without left_img stops binding here.
        view = finder.findRequiredView(source, R.id.left_img, "field 'left_img' and method 'OnClick'");
        target.left_img = finder.castView(view, R.id.left_img, "field 'left_img'");
        // The debouncing listener drops rapid repeat taps. The back and share icons both forward
        // to the same OnClick, which dispatches by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.wb_h5_game, "field 'wb_gold_h5_game'");
        target.wb_gold_h5_game = finder.castView(view, R.id.wb_h5_game, "field 'wb_gold_h5_game'");
        view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
        target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgress'");
        target.mProgress = finder.castView(view, R.id.progress_bar, "field 'mProgress'");
        view = finder.findRequiredView(source, R.id.right_iv, "field 'right_iv' and method 'OnClick'");
        target.right_iv = finder.castView(view, R.id.right_iv, "field 'right_iv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls every bound field so the activity no longer holds the views, though the listeners
        // attached in bind stay on them.
        target.left_img = null;
        target.wb_gold_h5_game = null;
        target.title_text = null;
        target.mProgress = null;
        target.right_iv = null;
    }
}
