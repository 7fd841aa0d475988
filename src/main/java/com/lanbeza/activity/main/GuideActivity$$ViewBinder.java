/*
 * Binds GuideActivity's views for ButterKnife. bind looks up the dot container, the pager and the
 * four dot images in the given source and stores them in the target's fields, and unbind sets
 * those fields back to null. Each lookup is required, so a layout missing any of these ids makes
 * bind throw.
 */
package com.lanbeza.activity.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lanbeza.Activitys.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewGroup, "field 'layout'");
    target.layout = finder.castView(view, R.id.viewGroup, "field 'layout'");
    view = finder.findRequiredView(source, R.id.guidePages, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.guidePages, "field 'viewpager'");
    // The four dots go into one list in this fixed order, and GuideActivity reads that list by
    // page position.
    target.imageView = finder.listOf(
        finder.<ImageView>findRequiredView(source, R.id.red_img01, "field 'imageView'"), 
        finder.<ImageView>findRequiredView(source, R.id.red_img02, "field 'imageView'"), 
        finder.<ImageView>findRequiredView(source, R.id.red_img03, "field 'imageView'"), 
        finder.<ImageView>findRequiredView(source, R.id.red_img04, "field 'imageView'")
    );
  }

  @Override public void unbind(T target) {
    target.layout = null;
    target.viewpager = null;
    target.imageView = null;
  }
}
