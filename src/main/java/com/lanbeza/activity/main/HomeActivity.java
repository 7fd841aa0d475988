/*
 * Runs the home tab. It loads the home data through IMainMgr and builds a ListView from a banner
 * header, a goods adapter and a task footer. A white top bar fades in as the banner scrolls away.
 * initUI prepares three drawables at alpha 0 and groups them in mLayerDrawable. The list's scroll
 * listener turns the banner's offset into an alpha; exchangeAlpha applies it to all three
 * drawables and to the search text and stores it in mBitmapDrawableAlpha, which also gates the
 * search click. NetLoadEvent tags posted through EventBusUtils drive the progress bar.
 */
package com.lanbeza.activity.main;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.adapter.MiddleAdapter;
import com.lanbeza.activity.base.LanbeZaBaseActivity;
import com.lanbeza.activity.goods.GoodsSearchActivity;
import com.lanbeza.activity.utils.DialogUtils;
import com.lanbeza.activity.utils.JumperUtils;
import com.lanbeza.activity.view.HomeFooterView;
import com.lanbeza.activity.view.HomeHeaderView;
import com.lanbeza.common.config.Constant;
import com.lanbeza.common.eventbus.NetLoadEvent;
import com.lanbeza.common.global.GB;
import com.lanbeza.common.utils.EventBusUtils;
import com.lanbeza.loglic.main.IMainMgr;
import com.lanbeza.loglic.service.ContextMgr;
import com.lanbeza.model.MainJsonBean;

public class HomeActivity extends LanbeZaBaseActivity {

    /**首页列表控件*/
    @Nullable
    @Bind(R.id.lv_home)
    ListView homeList;
    /**首页头部view*/
    private HomeHeaderView headerView;
    /**进度条*/
    @Bind(R.id.progress_bar)
    ProgressBar mProgress;
    /**主界面搜索控件*/
    @Nullable
    @Bind(R.id.tv_search)
    TextView mTvSearch;
    /**商品搜索图标控件*/
    @Nullable
    @Bind(R.id.ivMianSearch)
    ImageView mIvSearch;
    /** 当前顶部透明度*/
    private int mBitmapDrawableAlpha = 0;
    /** 添加透明图片控件*/
    private LayerDrawable mLayerDrawable;
    /**　搜索Id*/
    private static final int MAIN_SEARCH = 3;
    /**搜索布局*/
    @Nullable
    @Bind(R.id.search_layout)
    LinearLayout searchLayout;

    @Override
    protected void initUI() {
        setContentView(R.layout.home_layout);
        /**背景渐变色*/
        final Drawable titleViewBackgroudDrawable = new ColorDrawable(0xffffffff);
        /**搜索框渐变色*/
        Drawable ivSearchDrawable = getResources().getDrawable(R.drawable.home_search);
        // Index 3 of getCompoundDrawables is the bottom drawable. mTvSearch is dereferenced here
        // without a null check, so the layout must contain tv_search.
        Drawable tvBottomDrawable = mTvSearch.getCompoundDrawables()[3];
        mLayerDrawable = new LayerDrawable(new Drawable[] {titleViewBackgroudDrawable,ivSearchDrawable,tvBottomDrawable});
        // All three start fully transparent, as does the text colour set below, so the bar is
        // invisible until the banner scrolls.
        titleViewBackgroudDrawable.setAlpha(0);
        ivSearchDrawable.setAlpha(0);
        tvBottomDrawable.setAlpha(0);
        searchLayout.setBackgroundDrawable(titleViewBackgroudDrawable);
        mIvSearch.setImageDrawable(ivSearchDrawable);
        mTvSearch.setCompoundDrawables(null,null,null,tvBottomDrawable);
        setTextColor(Color.argb(0, 0, 0, 0));
    }

    @Override
    protected void initData() {
        //显示刷新框
        Constant.HOME_RELOAD = false;
        // The progress bar shown here is hidden when the result posts a tag-13 NetLoadEvent, which
        // onEventMainThread handles.
        DialogUtils.showProgressBar(this, mProgress);
        //获取服务
        final IMainMgr iMainMgr = ContextMgr.getService(IMainMgr.class);
        //请求网络获取首页所有数据
        iMainMgr.getDataListFromNet(new IMainMgr.DataListResult() {
            @Override
            public void onResult(MainJsonBean mainJsonBean) {
                // Posting tag 13 first makes onEventMainThread hide the progress bar and clear
                // HOME_RELOAD.
                EventBusUtils.post(new NetLoadEvent(13));
                //设置头部轮播图
                headerView = new HomeHeaderView(mainJsonBean.getCarouselPicList(),HomeActivity.this);
                headerView.isScroll(true);
                //把头部轮播图加入到list中
                homeList.addHeaderView(headerView.getView());
                //设置底部所有任务
                HomeFooterView footerView = new HomeFooterView(mainJsonBean.getHotTaskList(),HomeActivity.this);
                homeList.addFooterView(footerView.getView());
                //设置中部商品区域
                MiddleAdapter middleAdapter = new MiddleAdapter(HomeActivity.this,mainJsonBean.getHotGoodsList());
                homeList.setAdapter(middleAdapter);
                //监听滑动
                homeList.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                    }
                    /**
                     * 求出透明度，
                     * headerView.getView().getTop()当前listview头部轮播图与顶部的距离，
                     * 向上滑为负值，反正为正值。
                     * headerView.getView().getMeasuredHeight()轮播图的高度
                     * headerView.getView().getTop()/headerView.getView().getMeasuredHeight()：轮播图消失与
                     * 控件高度的绝对值比例，消失在0-1，完全消失为1
                     * 因为求的是透明在0-255，所以给一个大数 *300
                    */
                    @Override
                    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        // Example: a 600-pixel banner whose top is at -200 gives 200/600*300 =
                        // 100. At -600 it gives 300, which exchangeAlpha clamps to 255, so the bar
                        // is opaque once about 85% of the banner has scrolled away. A positive top
                        // gives a negative value, which is clamped to 0.
                        int nowAlpha = (int) (-headerView.getView().getTop()*1.0/headerView.getView().getMeasuredHeight()*300);
                       exchangeAlpha(nowAlpha);
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // headerView exists only after the first result arrives, so resume and stop skip it until
        // then.
        if (headerView != null){
            headerView.isScroll(true);
        }
        //统计首页访问量
        VisitNum();
    }
    /** 统计用户访问量 */
    private void VisitNum(){
        // Only logged-in users are counted; their id goes to countUserVisitNum together with the
        // fixed arguments.
        if (GB.getCallBack().isLogged()){
            String callBackUserID = GB.getCallBack().getUserID();
            IMainMgr mainMgr = ContextMgr.getService(IMainMgr.class);
            mainMgr.countUserVisitNum(callBackUserID, "10", "2");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (headerView != null){
            headerView.isScroll(false);
        }
    }

    /**
     * 根据当前的偏移量设置透明度
     *
     * @param alpha
     * @return
     */
    private boolean exchangeAlpha(int alpha) {
        //处理透明度的偏移范围
        if (alpha < 0){
            alpha = 0;
        }
        if (alpha > 255){
            alpha = 255;
        }
        //相等说明没有偏移
        if (mBitmapDrawableAlpha == alpha){
            return false;
        }else{
            mLayerDrawable.getDrawable(0).setAlpha(alpha);
            mLayerDrawable.getDrawable(1).setAlpha(alpha);
            mLayerDrawable.getDrawable(2).setAlpha(alpha);
            //设置顶部文字的颜色
            setTextColor(Color.argb(alpha, 0, 0, 0));
            //把当前值设置为下一次的偏移值的参照
            mBitmapDrawableAlpha = alpha;
            return true;
        }
    }

    /**
     * Null-checked because tv_search is bound as optional.
     */
    private void setTextColor(int color){
        if (mTvSearch != null) {
            mTvSearch.setTextColor(color);
        }
    }


    @OnClick({R.id.search_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_layout:    //根据透明度判断背景是否完成
                // Search opens only once the alpha is at least 100, meaning a third of the banner
                // (100/300) has scrolled away, e.g. 200 pixels of a 600-pixel banner.
                if(mBitmapDrawableAlpha >= 100){
                    // 跳转到搜索页面
                    JumperUtils.JumpToForResult(this,GoodsSearchActivity.class,MAIN_SEARCH);
                }
                break;
            default:
                break;
        }
    }

    /** 接收搜索返回的结果*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatch is on resultCode alone. Result 30 carries the search text under
        // goods_search_str; it sets GOODS_REFRESH, as choosing the goods tab also does, and
        // forwards the text.
        switch (resultCode){
            /** 搜索返回的模式*/
            case 30:
                Constant.GOODS_REFRESH = true;
                Bundle extras = data.getExtras();
                String str =  extras.getString("goods_search_str");
                MainActivityTips.searchResults(str); // 把搜索的结果传到商品界面
                break;

        }
    }

    /**
     * Receives NetLoadEvent posts. Tag 13 hides the progress bar and clears HOME_RELOAD, 42 stops
     * the bar, and 21 shows an alert dialog. Tag 22 re-runs initData only while the bar is not
     * GONE and HOME_RELOAD is true.
     */
    public void onEventMainThread(NetLoadEvent event) {

        if (13 == event.getEventTag()) {
            Constant.HOME_RELOAD = false;
            DialogUtils.hideProgressBar(mProgress);
        }
        if (42 == event.getEventTag()) {
            DialogUtils.stopProgressBar(mProgress);
        }
        if (21 == event.getEventTag()) {
            DialogUtils.showAlertDialog(this);
        }
        if (22 == event.getEventTag()) {
            if (mProgress.getVisibility()!=View.GONE && Constant.HOME_RELOAD){
                initData();
            }
        }
    }

}
