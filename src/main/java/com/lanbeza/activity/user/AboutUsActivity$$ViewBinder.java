/*
 * Connects AboutUsActivity to its layout for ButterKnife. bind looks up each view by id in the
 * source, casts it into the target's field, gives about_us and left_img debouncing click listeners
 * that forward to clickListener, and loads the service_protocol string into aboutStr. unbind
 * clears the view fields again.
 */
package com.lanbeza.activity.user;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanbeza.Activitys.R;

@SuppressWarnings("rawtypes")
public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    @SuppressWarnings("UnnecessaryLocalVariable")
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so every view
        // named here must exist in the layout being bound.
        view = finder.findRequiredView(source, R.id.about_us, "field 'about_us' and method 'clickListener'");
        target.about_us = finder.castView(view, R.id.about_us, "field 'about_us'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.left_img, "field 'left_img' and method 'clickListener'");
        target.left_img = finder.castView(view, R.id.left_img, "field 'left_img'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
        target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
        view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
        target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
        // aboutStr holds a resource string, not a view, so unbind leaves it in place.
        Resources res = finder.getContext(source).getResources();
        target.aboutStr = res.getString(R.string.service_protocol);
    }

    @Override
    public void unbind(T target) {
        target.about_us = null;
        target.left_img = null;
        target.tv_version = null;
        target.title_text = null;
    }
}
