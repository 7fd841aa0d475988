/*
 * Lists the user's goods exchange records in pages of 12, fetched through the integral service,
 * with pull-up to load the next page and an empty-state view when nothing comes back. initData
 * registers the refresh listeners, reads the user id and requests page 0. The callback in
 * logicData merges each page into goodsInfo and rebinds the adapter. onFooterRefresh advances
 * currentPage and requests that page only while pages remain according to totalNumber. Tapping a
 * row, or receiving a GoldGoodsEvent, opens OrderDetailsActivity with an order id.
 */
package com.lanbeza.activity.user.integral;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.adapter.IntegralRecordAdapter;
import com.lanbeza.activity.base.LanbeZaBaseActivity;
import com.lanbeza.activity.user.order.OrderDetailsActivity;
import com.lanbeza.activity.utils.JumperUtils;
import com.lanbeza.activity.utils.ToastUtils;
import com.lanbeza.activity.view.PullToRefreshView;
import com.lanbeza.common.eventbus.GoldGoodsEvent;
import com.lanbeza.common.global.GB;
import com.lanbeza.loglic.service.ContextMgr;
import com.lanbeza.loglic.user.integral.IIntegralMgr;
import com.lanbeza.model.GoldGoods;
import com.lanbeza.model.GoldGoodsRecordJsonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 兑换记录
 */
public class GoodsExchangeRecordActivity extends LanbeZaBaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    /**
     * 下拉刷新
     */
    @Bind(R.id.refresh_view)
    PullToRefreshView refresh_view;
    /**
     * 左侧标题
     */
    @Bind(R.id.left_img)
    ImageView left_img;
    /**
     * 标题内容
     */
    @Bind(R.id.title_text)
    TextView title_text;
    /**
     * 列表
     */
    @Bind(R.id.list)
    ListView list;

    /**
     * 暂无数据
     */
    @Bind(R.id.not_data)
    RelativeLayout not_data;
    /**
     * 总条数
     */
    private int totalNumber = 0;
    /**
     * 当前页码
     */
    private int currentPage = 0;
    /**
     * 每页条数
     */
    private int currentNumber = 12;

    /**
     * 用户id
     */
    private String userId;
    /**
     * 兑换记录适配器
     */
    private IntegralRecordAdapter adapter;
    /**
     * 商品详情集合
     */
    private List<GoldGoods> goodsInfo;

    @Override
    protected void initUI() {
        setContentView(R.layout.integral_list);
        title_text.setVisibility(View.VISIBLE);
        title_text.setText("兑换记录");
    }

    @Override
    protected void initData() {
        refresh_view.setOnHeaderRefreshListener(this);
        refresh_view.setOnFooterRefreshListener(this);

        userId = GB.getCallBack().getUserID();
        adapter = new IntegralRecordAdapter();
        goodsInfo = new ArrayList<>();
        if (goodsInfo.size() > 0) {
            goodsInfo.clear();
        }
        // Starts at page 0, which logicData treats as a fresh list.
        logicData(userId, currentPage, currentNumber);
    }

    /**
     * 数据逻辑
     */
    private void logicData(String userId, int currentPage, int currentNumber) {
        // Page and size are sent as strings. The currentPage tested inside the callback is this
        // method's parameter, captured at call time, not the field, so each result is judged by
        // the page it was requested for.
        ContextMgr.getService(IIntegralMgr.class).getConvertGoodsListFromNet(userId, String.valueOf(currentPage), String.valueOf(currentNumber),
                new IIntegralMgr.ConvertGoodsListfoResult() {
                    @Override
                    public void onResult(GoldGoodsRecordJsonBean jsonBean) {
                        if (jsonBean != null) {
                            // This server total feeds the page count in onFooterRefresh.
                            totalNumber = Integer.valueOf(jsonBean.getTotalNum());
                            // Page 0 starts the list again; each later page is added to the rows
                            // already shown, which item clicks index into.
                            if (currentPage == 0) {
                                goodsInfo.clear();
                            }
                            goodsInfo.addAll(jsonBean.getHaifree());
                            // An empty result on page 0 swaps the list for the not_data view. On
                            // later pages goodsInfo keeps the earlier rows, so the list stays
                            // shown.
                            if (goodsInfo.size() > 0) {
                                refresh_view.setVisibility(View.VISIBLE);
                                not_data.setVisibility(View.GONE);
                                adapter.setData(goodsInfo);
                                // The adapter is set on the list again after every non-empty
                                // result, once setData has been given goodsInfo.
                                list.setAdapter(adapter);
                            } else {
                                refresh_view.setVisibility(View.GONE);
                                not_data.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * 上拉加载
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The paging check runs one second after the pull.
        refresh_view.postDelayed(new Runnable() {
            public void run() {
                currentPage += 1;
                // Example: totalNumber 25 with 12 per page gives 25/12 ≈ 2.08, a ceiling of 3
                // pages numbered 0 to 2. The pulls that move currentPage to 1 and 2 fetch, and the
                // pull that makes it 3 shows the toast.
                double pagesExact = (double) totalNumber / currentNumber;
                int pageCount = (int) Math.ceil(pagesExact);
                // A zero total gives pageCount=0, so the "no more data" toast shows. currentPage has
                // still been incremented.
                if (pageCount - 1 < currentPage) {
                    ToastUtils.showToastMessage("没有更多数据了");
                } else {
                    logicData(userId, currentPage, currentNumber);
                }
                // The footer closes at once in both branches, before any requested page has
                // arrived.
                refresh_view.onFooterRefreshComplete();
            }
        }, 1000);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Pull-down only closes the header after a second and requests nothing, so the list is not
        // reloaded.
        refresh_view.postDelayed(new Runnable() {
            public void run() {
                refresh_view.onHeaderRefreshComplete();
            }
        }, 1000);
    }

    /**
     * 列表条目
     */
    @OnItemClick(R.id.list)
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Bundle bundle = new Bundle();
        // position indexes goodsInfo directly, so the adapter's rows must follow goodsInfo's
        // order.
        bundle.putString("orderId", goodsInfo.get(position).getId());
        JumperUtils.JumpTo(GoodsExchangeRecordActivity.this, OrderDetailsActivity.class, bundle);
    }

    /**
     * 监听点击-返回按钮
     */
    @OnClick(R.id.left_img)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 响应跳转到订单详情页
     */
    public void onEventMainThread(GoldGoodsEvent event) {
        Bundle bundle = new Bundle();
        // The event's message is used as the order id, giving the same jump as a row tap.
        bundle.putString("orderId", event.getMsg());
        JumperUtils.JumpTo(GoodsExchangeRecordActivity.this, OrderDetailsActivity.class, bundle);
    }
}
