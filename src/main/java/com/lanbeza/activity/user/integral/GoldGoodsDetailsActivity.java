/*
 * Shows a goods item priced in gold and lets the user switch between a details tab and a
 * related-task tab, exchange the item, share it, or go back. initUI sets the layout and fixed
 * texts, then initData reads the goods id and the user's gold from the intent extras and asks
 * IIntegralMgr for the item. When a non-null result arrives, info, imgBeans and copywrite are
 * filled, the views are populated, the details fragment is added and share data is prepared.
 * Clicks read that shared state; exchange and share do nothing while info or copywrite is still
 * null.
 */
package com.lanbeza.activity.user.integral;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.ButterKnife.Setter;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lanbeza.Activitys.R;
import com.lanbeza.activity.base.LanbeZaBaseActivity;
import com.lanbeza.activity.base.ShareActivity;
import com.lanbeza.activity.goods.CorrelationTaskFragment;
import com.lanbeza.activity.goods.GoodsDetailsFragment;
import com.lanbeza.activity.task.TaskDetailsActivity;
import com.lanbeza.activity.user.order.GetPrizeActivity;
import com.lanbeza.activity.utils.JumperUtils;
import com.lanbeza.activity.utils.ToastUtils;
import com.lanbeza.common.eventbus.GoodsJumpEvent;
import com.lanbeza.common.eventbus.IntegralEvent;
import com.lanbeza.common.imageloader.ImageLoadUtils;
import com.lanbeza.common.utils.EventBusUtils;
import com.lanbeza.loglic.service.ContextMgr;
import com.lanbeza.loglic.user.integral.IIntegralMgr;
import com.lanbeza.model.Copywrite;
import com.lanbeza.model.GoldGoods;
import com.lanbeza.model.GoldGoodsJsonBean;
import com.lanbeza.model.ImgBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 商品详情
 */
public class GoldGoodsDetailsActivity extends LanbeZaBaseActivity {

    /**
     * Read from the "goodId" extra and passed to the detail request, to both fragments and to
     * GetPrizeActivity; null when the intent carries no extras.
     */
    private String goodsId;
    /**
     * The user's gold as a string from the "goldNumber" extra; shown as is in the exchange dialog
     * and parsed as an integer on confirm.
     */
    private String goldNumber;

    /**
     * 商品详情
     */
    @Bind(R.id.tv_goods_details)
    TextView goodsDetails;

    /**
     * 相关任务
     */
    @Bind(R.id.tv_correlation_task)
    TextView goodsTask;

    /**
     * 商品详情
     */
    @Bind(R.id.tv_goods_details_line)
    TextView goodsDetailsLine;

    /**
     * 相关任务
     */
    @Bind(R.id.tv_correlation_task_line)
    TextView goodsTaskLine;

    /**
     * Groups the two underline views so ENABLED can be applied to both in one call.
     */
    @Bind({R.id.tv_goods_details_line, R.id.tv_correlation_task_line})
    List<View> views;

    @Bind(R.id.layout)
    LinearLayout layout;

    @Bind(R.id.tv_goods_name)
    TextView goodsName;

    @Bind(R.id.tv_goods_details_text)
    TextView goodsDetailsText;

    /**
     * 商品icon
     */
    @Bind(R.id.goods_icon_img)
    ImageView goodsIcon;

    /**
     * 参考价格
     */
    @Bind(R.id.tv_reference_price)
    TextView referencePrice;

    /**
     * 一
     */
    @Bind(R.id.img_one)
    ImageView img_one;

    /**
     * 二
     */
    @Bind(R.id.img_two)
    ImageView img_two;

    /**
     * 三
     */
    @Bind(R.id.img_three)
    ImageView img_three;

    /**
     * 四
     */
    @Bind(R.id.img_four)
    ImageView img_four;

    /**
     * 立即兑换
     */
    @Bind(R.id.get)
    TextView get;
    @Bind(R.id.hi_price)
    TextView hi_price;

    @Bind(R.id.gold_img)
    ImageView gold_img;
    @Bind(R.id.gold_number)
    TextView gold_number;
    @Bind(R.id.tv_text2)
    TextView tv_text2;
    @BindString(R.string.goods_hai_gold)
    String haiGold;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.right_iv)
    ImageView right_iv;
    /**
     * title text
     */
    @BindString(R.string.goodsdetails_title_text)
    String titleStr;
    @Bind(R.id.left_img)
    ImageView left_img;

    /**
     * For each view in the list, shows it when its id equals the given view's id and hides it
     * otherwise; applied with goodsTaskLine, the task underline becomes VISIBLE and the details
     * underline INVISIBLE, which keeps its space in the layout.
     */
    static final Setter<View, View> ENABLED = new Setter<View, View>() {

        @Override
        public void set(View view, View value, int index) {
            if (view.getId() == value.getId()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }

        }
    };

    @BindColor(R.color.goods_details_text_color)
    int textColor;
    @BindColor(R.color.text_gray)
    int text_gray;
    /**
     * Both fragments are built once in initData and reused, so switching tabs swaps the same
     * instances instead of creating new ones.
     */
    private GoodsDetailsFragment detailsFragment;
    private CorrelationTaskFragment taskFragment;
    /**
     * Null until a non-null result arrives; the exchange button and initShareData read it.
     */
    private GoldGoods info;
    private List<ImgBean> imgBeans;
    /**
     * Set only when the result has at least one copywrite entry; the share button does nothing
     * while it is null.
     */
    private Copywrite copywrite;

    @Override
    protected void initUI() {
        // The view fields used below must already be bound to this layout, so binding has to
        // happen after setContentView and before these calls.
        setContentView(R.layout.goods_details);
        title_text.setVisibility(View.VISIBLE);
        right_iv.setVisibility(View.VISIBLE);
        left_img.setVisibility(View.VISIBLE);
        gold_number.setVisibility(View.VISIBLE);
        hi_price.setVisibility(View.GONE);

        title_text.setText(titleStr);
        get.setText("金币换取");
        tv_text2.setText(haiGold);
    }

    @Override
    protected void initData() {
        // Without extras both values stay null, and the detail request is made with a null goods
        // id.
        if (getIntent().getExtras() != null) {
            this.goodsId = getIntent().getExtras().getString("goodId");
            this.goldNumber = getIntent().getExtras().getString("goldNumber");
        }
        imgBeans = new ArrayList<>();
        taskFragment = new CorrelationTaskFragment();
        detailsFragment = new GoodsDetailsFragment();
        logicData();
    }

    private void logicData() {
        // info and imgBeans are assigned before initViewData and initShareData are called, because
        // both read them; a null bean leaves the screen as initUI set it up.
        ContextMgr.getService(IIntegralMgr.class).getGoldGoodsDetailsTopFromNet(goodsId, new IIntegralMgr.GoldGoodsResult() {
            @Override
            public void onResult(GoldGoodsJsonBean jsonBean) {
                if (jsonBean != null) {
                    info = jsonBean.getGoodInfo();
                    imgBeans = jsonBean.getHaifree();
                    initViewData();
                    // Only the first copywrite entry is shared; with none, share data stays unset.
                    if (!jsonBean.getCopywriteList().isEmpty()) {
                        initShareData(jsonBean.getCopywriteList().get(0));
                    }
                }
            }
        });
    }


    private void initViewData() {
        // Shows up to four images; index 0 serves both the header icon and the first thumbnail,
        // and with fewer images the remaining views stay empty.
        if (imgBeans.size() > 0) {
            ImageLoadUtils.displayImage(imgBeans.get(0).getUrl(), goodsIcon);
            ImageLoadUtils.displayImage(imgBeans.get(0).getUrl(), img_one);
        }
        if (imgBeans.size() > 1) ImageLoadUtils.displayImage(imgBeans.get(1).getUrl(), img_two);
        if (imgBeans.size() > 2) ImageLoadUtils.displayImage(imgBeans.get(2).getUrl(), img_three);
        if (imgBeans.size() > 3) ImageLoadUtils.displayImage(imgBeans.get(3).getUrl(), img_four);

        goodsName.setText(info.getTitle());
        goodsDetailsText.setText(info.getGoodsIntroduction());
        // The price gets a yuan suffix, for example 25 is shown as "25元".
        referencePrice.setText(info.getPrice() + "元");
        gold_number.setText(info.getPoint());
        gold_img.setVisibility(View.VISIBLE);

        // The details tab starts active: its underline is shown and the task underline hidden,
        // matching the fragment added next.
        ButterKnife.apply(views, ENABLED, goodsDetailsLine);

        // Adds the details fragment with the goods id under the "goodsId" argument; later tab
        // clicks replace whatever sits in fragment_layout.
        addFragment(detailsFragment, R.id.fragment_layout, "goodsId", goodsId);

        goodsIcon.setFocusable(true);
    }

    private void initShareData(Copywrite copywrite) {
        this.copywrite = copywrite;
        this.copywrite.setShareAppName("嗨Free");
        this.copywrite.setThumbnail(copywrite.getThumbnail());
        this.copywrite.setShareImageUrl(imgBeans.isEmpty() ? null : imgBeans.get(0).getUrl());
        this.copywrite.setShareTitle(info.getTitle());
    }

    @OnClick({R.id.tv_goods_details, R.id.tv_correlation_task, R.id.get, R.id.right_iv, R.id.left_img})
    public void OnClickListener(View view) {
        // Every forwarded click arrives here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.tv_goods_details:
                // The active tab is made unclickable and the other one clickable again, so tapping
                // the current tab does not replace its fragment with itself.
                goodsDetails.setClickable(false);
                replaceFragment(detailsFragment, R.id.fragment_layout, "goodsId", goodsId);
                ButterKnife.apply(views, ENABLED, goodsDetailsLine);
                goodsTask.setClickable(true);
                break;
            case R.id.tv_correlation_task:
                goodsTask.setClickable(false);
                replaceFragment(taskFragment, R.id.fragment_layout, "goodsId", goodsId);
                ButterKnife.apply(views, ENABLED, goodsTaskLine);
                goodsDetails.setClickable(true);
                break;
            case R.id.get:
                // Nothing to exchange until the goods details have arrived.
                if (info == null) break;

                // show() comes before the window's setContentView because an AlertDialog installs
                // its own content on first show, which would overwrite a custom layout set
                // earlier; each press builds a new dialog.
                final AlertDialog dlg = new AlertDialog.Builder(this).create();
                dlg.show();
                Window window = dlg.getWindow();
                window.setContentView(R.layout.conversion_gold_layout);
                TextView use_gold = (TextView) window.findViewById(R.id.use_gold);
                TextView current_gold = (TextView) window.findViewById(R.id.current_gold);
                use_gold.setText(info.getPoint());
                current_gold.setText(goldNumber);
                window.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dlg.cancel();
                    }
                });
                final TextView confirm = (TextView) window.findViewById(R.id.confirm);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both strings are parsed as integers and compared; for example 500 gold
                        // against a cost of 300 opens GetPrizeActivity, while 200 against 300
                        // shows the shortage toast.
                        if (Integer.valueOf(goldNumber) >= Integer.valueOf(info.getPoint())) {
                            Bundle bundle = new Bundle();
                            // GetPrizeActivity receives "GoldClass" under ClassName and the goods
                            // id under the key taskId.
                            bundle.putString("ClassName", "GoldClass");
                            bundle.putString("taskId", goodsId);
                            JumperUtils.JumpTo(GoldGoodsDetailsActivity.this, GetPrizeActivity.class, bundle);

                            dlg.cancel();
                        } else {
                            ToastUtils.showToastMessage("金币不足兑换！");
                            // Confirm is greyed out and disabled, then the dialog closes; the next
                            // press of the exchange button opens a fresh dialog with an enabled
                            // confirm.
                            confirm.setTextColor(text_gray);
                            confirm.setClickable(false);
                            dlg.cancel();
                        }
                    }
                });


                break;
            case R.id.left_img:
                //返回写在EventBus里面了，
                EventBusUtils.post(new IntegralEvent("refresh"));
                finish();
                break;
            case R.id.right_iv:
                // The copywrite is serialised to JSON for the share screen; before the data loads
                // there is nothing to share.
                if (copywrite == null) break;
                Bundle bundle = new Bundle();
                bundle.putString("shareBean", JSON.toJSONString(copywrite));
                JumperUtils.JumpTo(this, ShareActivity.class, bundle);
                break;
            default:
                break;
        }
    }


    /**
     * EventBus calls this on the main thread for each GoodsJumpEvent while the activity is
     * registered; the event's message is used as the task id for TaskDetailsActivity.
     */
    public void onEventMainThread(GoodsJumpEvent event) {
        Bundle bundle = new Bundle();
        bundle.putString("taskId", event.getMsg());
        JumperUtils.JumpTo(this, TaskDetailsActivity.class, bundle);
    }
}
