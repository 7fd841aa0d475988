/*
 * Shows the user's gold balance, a paged list of goods that can be bought with gold, and buttons
 * for daily sign-in, a web game, the exchange records and the rules page. onResume empties the
 * list and calls logicData for the first page. logicData fetches credits from IIntegralMgr, writes
 * the balance to the screen and to the cached user info, appends the page of goods, and switches
 * between the list and the empty view. Footer pulls advance the page field to load more, and an
 * IntegralEvent either reloads the first page or opens a confirm dialog to buy one listed item.
 */
package com.lanbeza.activity.user.integral;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lanbeza.Activitys.R;
import com.lanbeza.activity.adapter.IntegralGoodsAdapter;
import com.lanbeza.activity.base.LanbeZaBaseActivity;
import com.lanbeza.activity.user.order.GetPrizeActivity;
import com.lanbeza.activity.utils.DialogUtils;
import com.lanbeza.activity.utils.JumperUtils;
import com.lanbeza.activity.utils.ToastUtils;
import com.lanbeza.activity.view.PullToRefreshView;
import com.lanbeza.common.eventbus.IntegralEvent;
import com.lanbeza.common.eventbus.NetLoadEvent;
import com.lanbeza.common.eventbus.UserEvent;
import com.lanbeza.common.global.GB;
import com.lanbeza.common.utils.ACache;
import com.lanbeza.common.utils.EventBusUtils;
import com.lanbeza.common.utils.NetUtils;
import com.lanbeza.common.utils.StringUtils;
import com.lanbeza.loglic.service.ContextMgr;
import com.lanbeza.loglic.user.IUserMgr;
import com.lanbeza.loglic.user.integral.IIntegralMgr;
import com.lanbeza.model.CreditsInfo;
import com.lanbeza.model.GoodsInfo;
import com.lanbeza.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 金币区的详情界面
 */
public class IntegralActivity extends LanbeZaBaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener
{

    @Bind(R.id.integral_goods_list)
    ListView list; //礼包list

    @Bind(R.id.refresh_view)
    PullToRefreshView refresh_view; //下拉刷新的控件

    @Bind(R.id.not_data)
    RelativeLayout not_data; //暂无数据的时候的视图

    @Bind(R.id.ll_integral)
    LinearLayout mLlIntegral; //布局

    @Bind(R.id.gold_number)
    TextView gold_number; //获取当前金币数

    @Bind(R.id.title_text)
    TextView title_text; //标题栏

    @BindColor(R.color.text_gray)
    int text_gray; //灰色的rgb值

    @Bind(R.id.progress_bar)
    ProgressBar mProgress; //加载数据的时候的progressbar

    /**
     * One adapter is kept for the life of the activity; logicData passes it goodsInfo and sets it
     * on the list after each load.
     */
    private IntegralGoodsAdapter adapter; //礼包adapter

    /**
     * Holds the goods of every page loaded since the last first-page load; list row positions and
     * the numeric tag of an IntegralEvent both index into it.
     */
    private List<GoodsInfo> goodsInfo; //商品详情values

    /**
     * Read once in initData and used for every request and in the game URL.
     */
    private String userId; //用户id

    /**
     * Never changed, so onResume and the "refresh" event always reload from page 0 with 12 rows;
     * they also reset the separate page counter that paging uses.
     */
    private int currentPage = 0; //当前分页值是0

    private int currentNumber = 12; //每页记录数

    private int totalNumber = 0; //总条数

    /**
     * Set true by each load-more and false by each IntegralEvent; onResume does not touch it, so
     * it decides where logicData scrolls after any load.
     */
    private boolean selection = false; //是否继续往下面滚动

    /**
     * Index of the last page requested by load-more. onResume and the refresh event reset it to 0,
     * and a footer pull past the end clamps it to the last page index.
     */
    private int page = 0; //页数

    private ACache aCache;

    /**
     * Sign-in flag from the latest credits result; a sign_in click starts toSignIn only when the
     * value is "0".
     */
    private String falg;

    /**
     * Task id from the latest credits result, appended to the game URL.
     */
    private String taskId;

    /**
     * Game address from the latest credits result; the game button does nothing while it is null
     * or empty.
     */
    private String jumpUrl;

    @Bind(R.id.sign_in)
    TextView sign_in; //签到


    @Override
    protected void initUI() {
        setContentView(R.layout.integral_layout);
        title_text.setVisibility(View.VISIBLE);
        title_text.setText("金币区");
    }

    @Override
    protected void initData() {
        aCache = GB.getCallBack().getGlobalAcache();
        userId = GB.getCallBack().getUserID();
        adapter = new IntegralGoodsAdapter();
        goodsInfo = new ArrayList<>();
        refresh_view.setOnHeaderRefreshListener(this);
        refresh_view.setOnFooterRefreshListener(this);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // goodsInfo is the list last passed to the adapter, so the tapped row's position
                // indexes it directly; the balance is passed as the text on screen.
                bundle.putString("goodId", goodsInfo.get(position).getId());
                bundle.putString("goldNumber", gold_number.getText().toString());
                JumperUtils.JumpTo(IntegralActivity.this, GoldGoodsDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is emptied here as well as in logicData for page 0, so it is already empty
        // before the reply arrives.
        if (goodsInfo.size() > 0)
        {
            goodsInfo.clear();

        }
        // The footer stays hidden until logicData finds at least one item and shows it again.
        refresh_view.setMissFooterView();
        page = 0;
        logicData(userId, currentPage, currentNumber);

    }

    /**
     * 数据处理和显示
     *
     * @param userId  用户id
     * @param page    分页数
     * @param perPage 每页记录数
     */
    private void logicData(String userId, int page, int perPage) {
        // The progress bar stays visible until onEventMainThread handles the NetLoadEvent that the
        // callback posts first, and that handler hides it.
        DialogUtils.showProgressBar(this, mProgress);
        ContextMgr.getService(IIntegralMgr.class).getUserIntegralInfoFromNet(userId, String.valueOf(page), String.valueOf(perPage), new IIntegralMgr.CompareInfoResult() {
            @Override
            public void onResult(CreditsInfo result) {
                // This is posted before the null check, so the progress bar is hidden and the
                // balance layout shown even when result is null.
                EventBusUtils.post(new NetLoadEvent(18));
                if (result != null) {
                    falg = result.getSignFlag();
                    taskId = result.getTaskId();
                    // A flag of "0" leaves the button as it is; any other value marks it selected
                    // and unclickable.
                    if (StringUtils.isEqual(falg,"0"))
                    {

                    }else
                    {
                        sign_in.setSelected(true);
                        sign_in.setClickable(false);
                    }
                    jumpUrl = result.getJumpUrl();
                    gold_number.setText(result.getPoint());
                    UserInfo userInfo = GB.getCallBack().getUserInfo();
                    // The same point value goes into the shared UserInfo and into the "userInfo"
                    // cache entry, so the cached copy matches the screen.
                    userInfo.setPoint(result.getPoint());//修改金币数后保存用户信息
                    GB.getCallBack().getGlobalAcache().put("userInfo", JSON.toJSONString(userInfo));
                    // Total item count across all pages; onFooterRefresh uses it to work out the
                    // last page.
                    totalNumber = Integer.valueOf(result.getGoodsInfo().getTotalNum());
                    // Items are appended, so load-more pages build on earlier ones; page 0 (a
                    // resume or the "refresh" event) starts the list again.
                    if (page == 0) {
                        goodsInfo.clear();
                    }
                    goodsInfo.addAll(result.getGoodsInfo().getGoodsList());
                    if (goodsInfo.size() > 0) {
                        refresh_view.setShowFooterView();
                        refresh_view.setVisibility(View.VISIBLE);
                        not_data.setVisibility(View.GONE);
                        adapter.setData(goodsInfo);
                        // The adapter is set again after every load, and the scroll position is
                        // chosen straight after.
                        list.setAdapter(adapter);
                        if (selection) //加载更多时
                        {
                            list.setSelection(goodsInfo.size());  //滚动到列表末尾
                        } else
                        {
                            list.setSelection(0); //从listview的头部去设置
                        }
                    } else {
                        // With no goods, the refreshable list is hidden and only the empty view
                        // shows; a null result changes neither view.
                        refresh_view.setVisibility(View.GONE);
                        not_data.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @OnClick({R.id.sign_in, R.id.game, R.id.exchange_record, R.id.integral_rule, R.id.left_img})
    public void OnClickListener(View v)
    {
        switch (v.getId())
        {
            case R.id.left_img:  //返回键

                this.finish();
                // The balance shown here is posted as a UserEvent after finish, so subscribers
                // receive the last value displayed.
                EventBusUtils.post(new UserEvent(gold_number.getText().toString()));

                break;
            case R.id.sign_in:  //签到

                // Sign-in needs a connection; offline, an alert dialog is shown; online, the
                // request is sent only while the flag is "0".
                if (NetUtils.isConnected())
                {
                    if (StringUtils.isEqual(falg,"0"))
                    {
                        toSignIn();

                    }
                }else
                {
                    DialogUtils.showAlertDialog(this);
                }

                break;
            case R.id.game: //游戏

                if (jumpUrl != null && !jumpUrl.isEmpty())
                {
                    if (NetUtils.isConnected())
                    {
                        // For example, jumpUrl "play", taskId "7" and userId "u1" give
                        // "play?taskId=7&userId=u1"; the values are added without encoding.
                        String url = jumpUrl+"?taskId="+taskId+"&userId="+userId;
                        Bundle bundle = new Bundle();
                        bundle.putString("game",url);
                        JumperUtils.JumpTo(this, GoldH5GameActivity.class, bundle);
                    }else
                    {
                        DialogUtils.showAlertDialog(this);
                    }
                }

                break;
            case R.id.exchange_record: //兑换记录

                if (NetUtils.isConnected())
                {
                    JumperUtils.JumpTo(this, GoodsExchangeRecordActivity.class);
                }else
                {
                    DialogUtils.showAlertDialog(this);
                }

                break;
            case R.id.integral_rule:

                // The rules page has no network check because IntegralRuleActivity loads a local
                // asset.
                JumperUtils.JumpTo(this, IntegralRuleActivity.class);

                break;
        }
    }

    private void toSignIn() {
        ContextMgr.getService(IIntegralMgr.class).userSignIn(userId, new IUserMgr.UserInfoResult() {
            @Override
            public void onResult(UserInfo result) {
                // A null result leaves the button, the flag and the balance unchanged, so the user
                // can tap again.
                if (result != null)
                {
                    ToastUtils.showToastMessage("签到成功！");
                    gold_number.setText(result.getPoint());
                    UserInfo userInfo = GB.getCallBack().getUserInfo();
                    userInfo.setPoint(result.getPoint());//修改金币数后保存用户信息
                    // Written under the same "userInfo" key that logicData uses.
                    aCache.put("userInfo",JSON.toJSONString(userInfo));
                    sign_in.setSelected(true);
                    sign_in.setClickable(false);
                }


            }
        });
    }


    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Runs one second after the pull, through the view's message queue.
        refresh_view.postDelayed(new Runnable() {
            @Override
            public void run() {
                /**
                 *  加载更多数据的功能
                 */
                page += 1;
                selection = true;
                // Division as double keeps the fraction for ceil; for example 30 items at 12 a page
                // gives 2.5, so 3 pages, numbered 0 to 2.
                double pagesExact = (double) totalNumber / currentNumber;
                int totalPage = (int) (Math.ceil(pagesExact));
                // Continuing the example, pulls load pages 1 and 2; the third pull makes page 3,
                // which is past totalPage - 1 = 2, so page goes back to 2 and only the toast
                // appears. With totalNumber 0, totalPage is 0 and every pull sets page to -1
                // without loading.
                if ((totalPage - 1) < page)
                {
                    page = totalPage - 1;
                    ToastUtils.showToastMessage("没有更多数据了");
                }else
                {
                    logicData(userId, page, currentNumber);
                }
                // Called on both branches so the footer spinner always stops.
                refresh_view.onFooterRefreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A header pull only ends the refresh after one second; no data is reloaded.
        refresh_view.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh_view.onHeaderRefreshComplete();
            }
        }, 1000);
    }

    /**
     * EventBus
     */
    public void onEventMainThread(IntegralEvent event)
    {
        // Any IntegralEvent clears selection, so the next load scrolls to the top.
        selection = false;
        // The tag "refresh" reloads the first page; any other tag is parsed as an index into
        // goodsInfo for the item to buy.
        if (event.getEventTag().equals("refresh"))
        {
            page = 0;
            logicData(userId,currentPage,currentNumber);
        }else
        {
            if (NetUtils.isConnected())
            {
                final int position = Integer.parseInt(event.getEventTag());
                final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                // show() comes before setContentView because showing installs the AlertDialog's
                // own content, which the custom layout then replaces.
                alertDialog.show();
                Window window = alertDialog.getWindow();
                window.setContentView(R.layout.conversion_gold_layout);
                TextView use_gold = (TextView) window.findViewById(R.id.use_gold);
                TextView current_gold = (TextView) window.findViewById(R.id.current_gold);
                // Cost and current balance are shown as text, taken from the item and from the
                // balance view.
                use_gold.setText(goodsInfo.get(position).getPoint());
                current_gold.setText(gold_number.getText().toString());
                TextView cancel = (TextView) window.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.cancel();
                    }
                });

                final TextView confirm = (TextView) window.findViewById(R.id.confirm);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The connection is checked again on confirm, since the dialog can stay
                        // open after the first check.
                        if (NetUtils.isConnected())
                        {
                            // Both sides are parsed as integers from text; for example, a balance
                            // of "120" and a cost of "100" pass and open GetPrizeActivity with the
                            // goods id under "taskId".
                            if (Integer.valueOf(gold_number.getText().toString()) >= Integer.valueOf(goodsInfo.get(position).getPoint()))
                            {
                                Bundle bundle = new Bundle();
                                bundle.putString("ClassName",getClass().getName());
                                bundle.putString("taskId", goodsInfo.get(position).getId());
                                JumperUtils.JumpTo(IntegralActivity.this, GetPrizeActivity.class, bundle);
                                alertDialog.cancel();
                            }else
                            {
                                ToastUtils.showToastMessage("金币不足兑换！");
                                confirm.setTextColor(text_gray);
                                confirm.setClickable(false);
                                alertDialog.cancel();
                            }
                        }else
                        {
                            DialogUtils.showAlertDialog(IntegralActivity.this);
                        }

                    }
                });
            }else
            {
                DialogUtils.showAlertDialog(this);
            }

        }
    }

    public void onEventMainThread(NetLoadEvent event) {
        // Tag 42 only stops the progress bar; tag 18, which logicData posts, hides it and reveals
        // the balance layout.
        if (42 == event.getEventTag())
        {
            DialogUtils.stopProgressBar(mProgress);
        }

        if(18 == event.getEventTag())
        {
            DialogUtils.hideProgressBar(mProgress);
            mLlIntegral.setVisibility(View.VISIBLE);
        }

    }
}
