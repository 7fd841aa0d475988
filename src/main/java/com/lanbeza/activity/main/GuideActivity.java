/*
 * Shows a four-page first-run guide in a ViewPager and skips it once it has been completed. initUI
 * sets the layout and the inflater that initData later uses to build the pages. initData reads the
 * isFirstRun flag from the private "share" preferences and jumps straight on when it is false;
 * otherwise it hands the pages to the adapter. A page listener keeps the dots under the pager in
 * step with the page, and tapping the image on the last page stores isFirstRun as false and moves
 * on to MainActivityTips.
 */
package com.lanbeza.activity.main;

import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.adapter.GuideAdapter;
import com.lanbeza.activity.base.LanbeZaBaseActivity;
import com.lanbeza.activity.utils.JumperUtils;
import com.lanbeza.common.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends LanbeZaBaseActivity {

    /**
     * Inflated page views in page order; the page listener reads the last one by index to find its
     * image.
     */
    private ArrayList<View> viewList;

    @Bind(R.id.guidePages)
    ViewPager viewpager;

    private LayoutInflater inflater;
    @Bind(R.id.viewGroup)
    LinearLayout layout;

    private GuideAdapter adapter;
    //四个小圆点
    @Bind({R.id.red_img01, R.id.red_img02, R.id.red_img03, R.id.red_img04})
    List<ImageView> imageView;

    @Override
    protected void initUI() {
        setContentView(R.layout.guide);
        inflater = LayoutInflater.from(this);
        // Timestamp logged here pairs with the one logged when the guide is left, giving the time
        // spent in the guide.
        Logger.debug("time"+System.currentTimeMillis());
    }

    @Override
    protected void initData() {
        SharedPreferences preferences = getSharedPreferences("share", MODE_PRIVATE);
        // A missing key counts as a first run, so a fresh install sees the guide.
        Boolean isFirstRun = preferences.getBoolean("isFirstRun", true);
        if (!isFirstRun){
            JumperUtils.JumpTo(GuideActivity.this, MainActivityTips.class);
            finish();
        }
        adapter = new GuideAdapter();
        viewList = new ArrayList<>();
        // Inflating needs the inflater set in initUI, so initUI must have run before initData.
        viewList.add(inflater.inflate(R.layout.guide_fragment_list, null));
        viewList.add(inflater.inflate(R.layout.guide_fragment_list2, null));
        viewList.add(inflater.inflate(R.layout.guide_fragment_list3, null));
        viewList.add(inflater.inflate(R.layout.guide_fragment_list4, null));
        adapter.setData(viewList);
        initDots();
        viewpager.setAdapter(adapter);
    }

    private void initDots() {
        // Setter for ButterKnife.apply. For each dot it compares the dot's id with the value's id,
        // giving the matching dot the selected background and every other dot the plain one.
        ButterKnife.Setter<ImageView, ImageView> ENABLED = new ButterKnife.Setter<ImageView, ImageView>() {
            @Override
            public void set(ImageView view, ImageView value, int index) {
                if (view.getId() == value.getId())
                    view.setBackgroundResource(R.drawable.gui_ipi_circle_selected);
                else
                    view.setBackgroundResource(R.drawable.gui_ipi_circle);
            }
        };
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The position is also an index into the dot list, e.g. page 2 highlights
                // red_img03; this works because there are four pages and four dots.
                ButterKnife.apply(imageView, ENABLED, imageView.get(position));
                // Position 3 is the last of the four pages, and only its image gets a click
                // listener.
                if (position == 3) {
                    //最后一页显示时，设置当前小圆点为选中状态
                    ButterKnife.apply(imageView, ENABLED, imageView.get(position));
                    //获得当前ViewPager的页面View
                    ImageView img = (ImageView) viewList.get(position).findViewById(R.id.imgview_item4);
                    //点击此图片的时候跳页。
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //使用Editor写入数据到缓存中
                            SharedPreferences sharedPreferences = getSharedPreferences("share", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean("isFirstRun", false);// 存入布尔值
                            // commit writes the flag synchronously before the jump, so the next
                            // launch's initData reads false and skips the guide.
                            editor.commit();
                            Logger.debug("time结束"+System.currentTimeMillis());
                            JumperUtils.JumpTo(GuideActivity.this, MainActivityTips.class);
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // JPush's resume and pause hooks are called as a pair, matching this activity's own
        // lifecycle.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }
}
