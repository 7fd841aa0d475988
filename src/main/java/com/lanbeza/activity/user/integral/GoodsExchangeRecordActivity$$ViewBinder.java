/*
 * Binds GoodsExchangeRecordActivity's refresh container, title, list, back icon and empty-state
 * view to its fields, and forwards list item taps and back-icon taps to the activity. Every lookup
 * is required, so a layout missing any of these ids fails binding with the quoted description.
 */
package com.lanbeza.activity.user.integral;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanbeza.Activitys.R;

public class GoodsExchangeRecordActivity$$ViewBinder<T extends GoodsExchangeRecordActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refresh_view'");
        target.refresh_view = finder.castView(view, R.id.refresh_view, "field 'refresh_view'");
        view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
        target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
        view = finder.findRequiredView(source, R.id.list, "field 'list' and method 'onItemClick'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            AdapterView<?> p0,
                            View p1,
                            int p2,
                            long p3
                    ) {
                        target.onItemClick(p0, p1, p2, p3);
                    }
                });
        view = finder.findRequiredView(source, R.id.left_img, "field 'left_img' and method 'onClick'");
        target.left_img = finder.castView(view, R.id.left_img, "field 'left_img'");
        // The debouncing listener drops rapid repeat taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.not_data, "field 'not_data'");
        target.not_data = finder.castView(view, R.id.not_data, "field 'not_data'");
    }

    @Override
    public void unbind(T target) {
        // Clears all five bound fields; the listeners attached in bind remain on the views.
        target.refresh_view = null;
        target.title_text = null;
        target.list = null;
        target.left_img = null;
        target.not_data = null;
    }
}
