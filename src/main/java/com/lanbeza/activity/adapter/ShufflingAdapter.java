/*
 * Feeds a looping banner pager from a fixed list of ImageViews. With more than two images it
 * reports Integer.MAX_VALUE pages and maps each page position back onto the list by modulo.
 */
package com.lanbeza.activity.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.lanbeza.Activitys.R;

import java.util.List;

public class ShufflingAdapter extends ExPagerAdapter<ImageView> implements IconPagerAdapter {

    private boolean isLoop = true;

    public ShufflingAdapter(List<ImageView> topImageViews) {
        if(null!=topImageViews){
            setData(topImageViews);
        }
    }

    @Override
    public int getIconResId(int index) {
        // Every indicator dot uses the same selector drawable, whatever the index.
        return R.drawable.selector_ipi_circle;
    }

    @Override
    public int getCount() {
        //两项以内数据不循环
        return super.getCount() <= 2 ? super.getCount() : Integer.MAX_VALUE;//无限循环滚动
    }

    @Override
    public boolean isLoop() {
        return isLoop;
    }

    @Override
    public int getLoopCount() {
        // The real number of images, whereas getCount may report the loop size.
        return super.getCount();
    }

    @Override
    protected View getItem(ViewGroup container, int position) {
        //无限循环滚动
        int realIndex = position % getData().size();
        // Example: with 3 images, page 7 maps to 7 % 3 = 1; a negative remainder is shifted up by
        // the list size.
        realIndex = realIndex < 0 ? realIndex + getData().size() : realIndex;
        ImageView resultView = getData().get(realIndex);
        // One ImageView serves many page positions, so it is detached from any previous parent
        // before being returned to be added again.
        ViewParent vp = resultView.getParent();
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(resultView);
        }
        return resultView;
    }
}
