/*
 * Shows one product's details and switches between two tabs below them. initData reads the
 * "goodId" and "index" extras, then logicData hides the content behind a progress bar and asks the
 * goods service for the header info. The callback posts a NetLoadEvent and fills info, taskId,
 * imgBeans and copywrite. When that event reaches onEventMainThread, the progress bar is hidden
 * and the scroll view is shown. The click handler then relies on that shared state: the tab labels
 * swap the two fragments in fragment_layout, get opens the related task unless taskId is "-1", and
 * share needs copywrite to be set.
 */
package com.lanbeza.activity.goods;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lanbeza.Activitys.R;
import com.lanbeza.activity.base.LanbeZaBaseActivity;
import com.lanbeza.activity.base.ShareActivity;
import com.lanbeza.activity.task.TaskDetailsActivity;
import com.lanbeza.activity.utils.DialogUtils;
import com.lanbeza.activity.utils.JumperUtils;
import com.lanbeza.common.config.Constant;
import com.lanbeza.common.eventbus.GoodsJumpEvent;
import com.lanbeza.common.eventbus.LoadEvent;
import com.lanbeza.common.eventbus.NetLoadEvent;
import com.lanbeza.common.imageloader.ImageLoadUtils;
import com.lanbeza.common.log.Logger;
import com.lanbeza.common.utils.EventBusUtils;
import com.lanbeza.common.utils.StringUtils;
import com.lanbeza.loglic.goods.IGoodsMgr;
import com.lanbeza.loglic.service.ContextMgr;
import com.lanbeza.model.Copywrite;
import com.lanbeza.model.GoodsInfo;
import com.lanbeza.model.GoodsInfoJsonBean;
import com.lanbeza.model.ImgBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields marked with Bind annotations are filled by GoodsDetailsActivity$$ViewBinder and must not
 * be private.
 */
public class GoodsDetailsActivity extends LanbeZaBaseActivity {
    @Bind(R.id.tv_goods_details)
    TextView goodsDetails;// 商品详情显示组件
    @Bind(R.id.tv_goods_details_line)
    TextView goodsDetailsLine;// 商品详情选中表示组件
    @Bind(R.id.tv_goods_details_text)
    TextView goodsDetailsText;// 商品详情文字显示组件
    @Bind(R.id.tv_correlation_task)
    TextView goodsTask;// 相关任务显示组件
    @Bind(R.id.tv_correlation_task_line)
    TextView goodsTaskLine;// 相关任务选中表示组件
    /**
     * The same two views as goodsDetailsLine and goodsTaskLine, grouped so that ENABLED can be
     * applied to both at once.
     */
    @Bind({R.id.tv_goods_details_line, R.id.tv_correlation_task_line})
    List<View> views;// 选中表示组件集合
    @Bind(R.id.get)
    TextView get;// 领取福利
    @Bind(R.id.right_iv)
    ImageView right_iv; // 分享
    @Bind(R.id.left_img)
    ImageView left_img;// 返回
    @Bind(R.id.title_text)
    TextView title_text;// 标题
    @BindString(R.string.goodsdetails_title_text)
    String titleStr;// 标题栏文字
    @Bind(R.id.tv_goods_name)
    TextView goodsName;// 商品名称
    @Bind(R.id.tv_reference_price)
    TextView referencePrice;// 参考价格
    @Bind(R.id.progress_bar)
    ProgressBar mProgress;
    @Bind(R.id.sv_goods_details)
    ScrollView mScrollView;
    @Bind(R.id.layout)
    LinearLayout layout;
    @Bind(R.id.goods_icon_img)
    ImageView goodsIcon;// 商品图片
    @Bind(R.id.img_one)
    ImageView img_one;// 图片1
    @Bind(R.id.img_two)
    ImageView img_two;// 图片2
    @Bind(R.id.img_three)
    ImageView img_three;// 图片3
    @Bind({R.id.img_four})
    ImageView img_four;// 图片4

    /**
     * Read from the "goodId" extra. It is passed to the service and to both fragments under the
     * key "goodsId".
     */
    private String goodsId;
    private String index;
    /**
     * Set from the loaded info. The value "-1" disables the get button and blocks the jump to task
     * details.
     */
    private String taskId;

    // Fragment
    // ___________________________________________________________________
    private GoodsDetailsFragment detailsFragment;// 商品详情Fragment
    /**
     * Both fragments are created once in initData and reused on every tab switch, so each keeps
     * its instance across swaps.
     */
    private CorrelationTaskFragment taskFragment;// 相关任务Fragment
    // ___________________________________________________________________

    @BindColor(R.color.goods_details_text_color)
    int textColor;
    // 正文信息
    private GoodsInfo info;// 商品基本信息
    /**
     * Starts empty and is then replaced by the service's list. initViewData and initShareData
     * index into it only after checking its size.
     */
    private List<ImgBean> imgBeans;// 商品图片集合


    /**
     * Stays null until a response arrives with at least one copywrite entry. The share click
     * checks for that null.
     */
    private Copywrite copywrite;

    // 只显示与给定 view 相同 id 的选中表示组件
    static final ButterKnife.Setter<View, View> ENABLED = new ButterKnife.Setter<View, View>() {
        // Compares ids, not references. Applying it with goodsTaskLine makes
        // tv_correlation_task_line VISIBLE and tv_goods_details_line INVISIBLE. INVISIBLE keeps
        // the hidden line's space, so the tab row does not shift.
        public void set(View view, View value, int index) {
            if (view.getId() == value.getId()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }
    };

    @Override
    protected void initUI() {
        setContentView(R.layout.goods_details);
        // Shows the title bar's title, share and back views, then sets the title to the
        // goodsdetails_title_text string.
        title_text.setVisibility(View.VISIBLE);// 标题
        right_iv.setVisibility(View.VISIBLE);// 分享
        left_img.setVisibility(View.VISIBLE);// 返回
        title_text.setText(titleStr);// 标题


    }

    @Override
    protected void initData() {
        imgBeans = new ArrayList<ImgBean>();
        taskFragment = new CorrelationTaskFragment();
        detailsFragment = new GoodsDetailsFragment();


        // If the intent has no extras, getExtras() returns null and the call throws. The catch
        // then skips logicData and only logs, so the page stays on its progress bar. A missing
        // "goodId" key throws nothing and leaves goodsId null.
        try {
            goodsId = getIntent().getExtras().getString("goodId");
            index = getIntent().getExtras().getString("index");
            logicData();
        } catch (Exception e) {
            Logger.debug("goodsId  is null !");

        }


    }

    private void logicData() {
        // 显示加载进度条
        DialogUtils.showProgressBar(this, mProgress);
        // The content stays hidden until a NetLoadEvent is handled in onEventMainThread.
        mScrollView.setVisibility(View.GONE);
        ContextMgr.getService(IGoodsMgr.class).getGoodsByIdTopInfoFromNet(goodsId,index,new IGoodsMgr.GoodsInfoResult() {
            @Override
            public void onResult(GoodsInfoJsonBean goodsInfo) {
                //隐藏加载进度条

                EventBusUtils.post(new NetLoadEvent(11));
                Log.e("Test","ispost");
                // The NetLoadEvent is already posted at this point, so a null result still hides
                // the progress bar and shows the empty scroll view.
                if (goodsInfo != null) {
                    info = goodsInfo.getGoodInfo();
                    // taskId must be set before initViewData, which reads it to decide whether get
                    // is usable.
                    taskId = info.getTaskId();
                    imgBeans = goodsInfo.getHaifree();
                    initViewData();
                    // Only the first copywrite entry is shared; with none, share data stays unset.
                    if (!goodsInfo.getCopywriteList().isEmpty()) {
                        initShareData(goodsInfo.getCopywriteList().get(0));
                    }
                }
            }
        });

    }

    /**
     * 初始化视图的数据显示
     */
    private void initViewData() {
        // Shows up to four images; with fewer, the remaining image views stay empty.
        if (imgBeans.size() > 0) {
            // The first image fills both the large goods icon and the first thumbnail.
            ImageLoadUtils.displayImage(imgBeans.get(0).getUrl(), goodsIcon);
            ImageLoadUtils.displayImage(imgBeans.get(0).getUrl(), img_one);
        }
        if (imgBeans.size() > 1) ImageLoadUtils.displayImage(imgBeans.get(1).getUrl(), img_two);
        if (imgBeans.size() > 2) ImageLoadUtils.displayImage(imgBeans.get(2).getUrl(), img_three);
        if (imgBeans.size() > 3) ImageLoadUtils.displayImage(imgBeans.get(3).getUrl(), img_four);
        goodsName.setText(info.getTitle());
        goodsDetailsText.setText(info.getGoodsIntroduction());
        // Appends the yuan sign to the price, so a price of 99 shows as 99元.
        referencePrice.setText(info.getPrice() + "元");
        EventBusUtils.post(new LoadEvent(17));

        // When taskId is "-1", get stops taking clicks and takes textColor as its background. The
        // click handler repeats the same check.
        if (StringUtils.isEqual("-1", taskId)) {
            get.setClickable(false);
            get.setBackgroundColor(textColor);
        }
        // Starts on the details tab: its indicator is visible, the task indicator is hidden, and
        // the details fragment is added with the product id.
        ButterKnife.apply(views, ENABLED, goodsDetailsLine);
        addFragment(detailsFragment, R.id.fragment_layout, "goodsId", goodsId);
        // The active tab's label is made unclickable, so tapping it again cannot re-add the
        // fragment that is already shown.
        goodsDetails.setClickable(false);// 最初是显示商品福利的

    }


    /**
     * Handles all five views the binder wires to this method. Each tab case disables its own label
     * and re-enables the other one, so at most one label takes clicks at a time.
     */
    @OnClick({R.id.tv_goods_details, R.id.tv_correlation_task, R.id.get, R.id.left_img, R.id.right_iv})
    public void OnClickListener(View v) {
        switch (v.getId()) {
            // 商品福利
            case R.id.tv_goods_details:
                goodsDetails.setClickable(false);
                ButterKnife.apply(views, ENABLED, goodsDetailsLine);
                replaceFragment(detailsFragment, R.id.fragment_layout, "goodsId", goodsId);
                goodsTask.setClickable(true);
                break;
            // 相关任务
            case R.id.tv_correlation_task:
                goodsTask.setClickable(false);
                ButterKnife.apply(views, ENABLED, goodsTaskLine);
                replaceFragment(taskFragment, R.id.fragment_layout, "goodsId", goodsId);
                goodsDetails.setClickable(true);
                break;
            // 领取福利
            case R.id.get:
                // 调转到任务详情界面
                if (!StringUtils.isEqual("-1", taskId)) {
                    // Passes the loaded taskId under the key "taskId" to TaskDetailsActivity.
                    Bundle b = new Bundle();
                    b.putString("taskId", taskId);
                    JumperUtils.JumpTo(this, TaskDetailsActivity.class, b);
                }
                break;
            // 返回
            case R.id.left_img:
                // Clears the static GOODS_REFRESH flag before the activity finishes.
                Constant.GOODS_REFRESH = false;
                finish();
                break;
            // 分享
            case R.id.right_iv:
                // copywrite is null until the header load succeeds; there is nothing to share yet.
                if (copywrite == null) break;
                Bundle bundle = new Bundle();
                // The share screen receives copywrite as a fastjson string under "shareBean",
                // including the fields initShareData filled in.
                bundle.putString("shareBean", JSON.toJSONString(copywrite));
                JumperUtils.JumpTo(this, ShareActivity.class, bundle);
                break;
        }
    }


    /**
     * Any NetLoadEvent, whatever its tag, hides the progress bar and reveals the content. Tag 42
     * additionally calls stopProgressBar.
     */
    public void onEventMainThread(NetLoadEvent event) {
        DialogUtils.hideProgressBar(mProgress);// 隐藏进度条
        mScrollView.setVisibility(View.VISIBLE);
        switch (event.getEventTag()) {

            case 42:// Service层网络连接中断
                DialogUtils.stopProgressBar(mProgress);
                break;
        }
    }

    /**
     * 点击侦听回调
     */
    public void onEventMainThread(GoodsJumpEvent event) {
        // The event's message is used as the task id for TaskDetailsActivity.
        Bundle bundle = new Bundle();
        bundle.putString("taskId", event.getMsg());
        JumperUtils.JumpTo(this, TaskDetailsActivity.class, bundle);
    }

    @Override
    protected void onResume() {
        // 回到顶部
        mScrollView.smoothScrollTo(0, 0);
        super.onResume();
    }
/**
 * Stores the first copywrite entry and then fills it in place. The share image is the first
 * product image, or null when imgBeans is empty, and the share title is the product title.
 */
private void initShareData(Copywrite copywrite){
    this.copywrite = copywrite;
   copywrite.setShareAppName("嗨Free");
    copywrite.setThumbnail(copywrite.getThumbnail());
   copywrite.setShareImageUrl(imgBeans.isEmpty() ? null : imgBeans.get(0).getUrl());
    copywrite.setShareTitle(info.getTitle());
}

}
