/*
 * Binds ForgetPwdActivity's two step containers, its phone, code and password inputs, title, back
 * image, send-code button and right-hand text button for ButterKnife. bind casts each view into
 * its field. It gives the send-code button, back image, right_tv and bt_red debouncing listeners
 * that all forward to the target's onClick, which dispatches on view id. unbind nulls the ten
 * fields.
 */
package com.lanbeza.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanbeza.Activitys.R;

@SuppressWarnings("rawtypes")
public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    @SuppressWarnings("UnnecessaryLocalVariable")
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
        target.layout = finder.castView(view, R.id.layout, "field 'layout'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
        // A view with both a field and a click method is looked up once, assigned, and then given
        // its listener through the same view reference.
        view = finder.findRequiredView(source, R.id.bt_obtain_verification, "field 'bt_obtain_verification' and method 'onClick'");
        target.bt_obtain_verification = finder.castView(view, R.id.bt_obtain_verification, "field 'bt_obtain_verification'");
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled on the main thread, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.phone_layout, "field 'phone_layout'");
        target.phone_layout = finder.castView(view, R.id.phone_layout, "field 'phone_layout'");
        view = finder.findRequiredView(source, R.id.left_img, "field 'left_img' and method 'onClick'");
        target.left_img = finder.castView(view, R.id.left_img, "field 'left_img'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
        target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
        view = finder.findRequiredView(source, R.id.et_pwd_two, "field 'et_pwd_two'");
        target.et_pwd_two = finder.castView(view, R.id.et_pwd_two, "field 'et_pwd_two'");
        // right_tv is the button that moves from the phone step to the code and password step.
        view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onClick'");
        target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_verification, "field 'et_verification'");
        target.et_verification = finder.castView(view, R.id.et_verification, "field 'et_verification'");
        view = finder.findRequiredView(source, R.id.et_pwd_one, "field 'et_pwd_one'");
        target.et_pwd_one = finder.castView(view, R.id.et_pwd_one, "field 'et_pwd_one'");
        // bt_red has no field in the activity, so it is looked up only to receive the listener,
        // and unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.bt_red, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners set in bind stay attached to the views.
        target.layout = null;
        target.et_phone = null;
        target.bt_obtain_verification = null;
        target.phone_layout = null;
        target.left_img = null;
        target.title_text = null;
        target.et_pwd_two = null;
        target.right_tv = null;
        target.et_verification = null;
        target.et_pwd_one = null;
    }
}
