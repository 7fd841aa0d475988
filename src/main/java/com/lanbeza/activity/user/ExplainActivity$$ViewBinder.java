/*
 * Binds ExplainActivity's back image and web view for ButterKnife. bind casts each found view into
 * its field and routes back-image clicks through a debouncing listener to clickListener, and
 * unbind nulls both fields.
 */
package com.lanbeza.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanbeza.Activitys.R;

@SuppressWarnings("rawtypes")
public class ExplainActivity$$ViewBinder<T extends ExplainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    @SuppressWarnings("UnnecessaryLocalVariable")
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.left_img, "field 'left_img' and method 'clickListener'");
        target.left_img = finder.castView(view, R.id.left_img, "field 'left_img'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        // The web view has no click method, so only its field is assigned; its layout id is
        // lowercase webview while the field is webView.
        view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
        target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    }

    @Override
    public void unbind(T target) {
        target.left_img = null;
        target.webView = null;
    }
}
