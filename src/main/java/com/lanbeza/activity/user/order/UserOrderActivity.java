/*
 * Shows the user's orders page by page with getOrderListFromNet, keeping the rows loaded so far in
 * orderInfo and the server's total in totalNumber. Each resume resets page to 0 and reloads. A
 * footer pull moves to the next page unless that would pass the last page derived from
 * totalNumber. A header pull only ends its animation after a second. Tapping a row, or an
 * OrderEvent arriving, opens OrderDetailsActivity with the order id.
 */
package com.lanbeza.activity.user.order;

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
import com.lanbeza.activity.adapter.OrderListAdapter;
import com.lanbeza.activity.base.LanbeZaBaseActivity;
import com.lanbeza.activity.utils.JumperUtils;
import com.lanbeza.activity.utils.ToastUtils;
import com.lanbeza.activity.view.PullToRefreshView;
import com.lanbeza.common.eventbus.OrderEvent;
import com.lanbeza.common.global.GB;
import com.lanbeza.loglic.service.ContextMgr;
import com.lanbeza.loglic.user.order.IOrderMgr;
import com.lanbeza.model.OrderInfo;
import com.lanbeza.model.OrderJsonBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged order list for the current user, 12 orders per page, reloaded from the first page each
 * time the screen resumes.
 */
public class UserOrderActivity extends LanbeZaBaseActivity implements PullToRefreshView.OnHeaderRefreshListener,PullToRefreshView.OnFooterRefreshListener {
	
	@Bind(R.id.order_list)ListView order_list;
	@Bind(R.id.pulltorefreshview)PullToRefreshView mRefreshView;
	@Bind(R.id.not_data)RelativeLayout not_data;
	@Bind(R.id.left_img)ImageView left_img;
	private OrderListAdapter adapter;
	/**
	 * One parameter map is reused for every list request. Only "currentPage" changes after
	 * initData builds it.
	 */
	private Map<String, String> map;
	/**
	 * Backs the adapter. It holds every page loaded since the last load of page 0.
	 */
	private List<OrderInfo> orderInfo;
	@Bind(R.id.title_text)TextView title_text;
	/**
	 * Set from the server's total on each response with rows, and 0 until then. It decides how
	 * many pages a footer pull may reach.
	 */
	private int totalNumber = 0;//总数量
	/**
	 * Zero-based page index, sent as "currentPage".
	 */
	private int page = 0; //当前页

	@Override
	protected void initUI() {
		setContentView(R.layout.order_layout);
		title_text.setVisibility(View.VISIBLE);
		title_text.setText("订单列表");
	}

	@Override
	protected void initData() {
		adapter = new OrderListAdapter();
		orderInfo = new ArrayList<OrderInfo>();
		mRefreshView.setOnHeaderRefreshListener(this);
		mRefreshView.setOnFooterRefreshListener(this);
		
		map = new HashMap<String, String>();
		map.put("userId", GB.getCallBack().getUserID());
		map.put("currentPage", String.valueOf(page));
		// Page size. It must match the 12 used to compute the page count in onFooterRefresh.
		map.put("currentNumber", "12");
		if(orderInfo.size() > 0 ) {
			orderInfo.clear();
		}
		
	}
	
	@Override 
	protected void onResume() {
		super.onResume();
		// Reloads from the first page on every resume.
		page = 0;
		map.put("currentPage", String.valueOf(page));
		logicData(map);
	}
	
	/** 获取订单列表 */
	private void logicData(Map<String, String> map) {
		ContextMgr.getService(IOrderMgr.class).getOrderListFromNet(map, new IOrderMgr.OrderListResult() {
			@Override
			public void onResult(OrderJsonBean jsonBean) {
				if(jsonBean != null) {
					// Page 0 starts the list again; each later page is added to the rows already shown.
					if(page == 0) {
						orderInfo.clear();
					}
					// getHaifree() holds the rows of the page just fetched.
					orderInfo.addAll(jsonBean.getHaifree());
					if(orderInfo.size() > 0 ) {
						// Parses the server's total as a string. A value that is not a number
						// throws NumberFormatException here.
						totalNumber = Integer.valueOf(jsonBean.getTotalNum());
						mRefreshView.setVisibility(View.VISIBLE);
						not_data.setVisibility(View.GONE);
						adapter.setData(orderInfo);
						order_list.setAdapter(adapter);
					} else {
						mRefreshView.setVisibility(View.GONE);
						not_data.setVisibility(View.VISIBLE);
					}
				}
			}
		});
	}
	
	@OnClick({R.id.left_img})
	public void OnClickListener(View v) {
		switch (v.getId()) {
		case R.id.left_img:
			finish();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Opens the details screen with the event's message used as the order id.
	 */
	public void onEventMainThread(OrderEvent event) {
		Bundle bundle = new Bundle();
		bundle.putString("orderId",event.getMsg());
		JumperUtils.JumpTo(this, OrderDetailsActivity.class, bundle);
	}
	
	@OnItemClick(R.id.order_list) public void onItemClick(AdapterView<?> parent, View view, int position, long id){
		Bundle bundle = new Bundle();
		// Reads from the rows the adapter shows.
		bundle.putString("orderId",orderInfo.get(position).getId());
		JumperUtils.JumpTo(this, OrderDetailsActivity.class, bundle);
	}


	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The page change runs one second after the pull, on the view's thread. The request is
		// only started then, and the refresh indicator is ended right away rather than when the
		// response arrives.
		mRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				page++;
				// Example: totalNumber 30 gives 30/12 = 2.5, rounded up to 3 pages, numbered 0 to
				// 2. Pulling while on page 2 makes page 3. The check below then sets page back to
				// 2 and shows "no more data" without a request.
				double pagesExact = totalNumber / 12d; // 根据总数量，算出总页数
				int pageCount = (int) Math.ceil(pagesExact);
				// Only a page inside the last page index is requested. Otherwise page is capped at
				// the last index so the next pull tries the same page + 1 again.
				if((pageCount - 1) < page) {
					page = pageCount  - 1;
					ToastUtils.showToastMessage("没有更多数据了");
				} else {
					map.put("currentPage", String.valueOf(page));
					logicData(map);
				}
				mRefreshView.onFooterRefreshComplete();
			}

		}, 1000);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// A header pull does not reload the list. It only ends the refresh animation after one
		// second, leaving page and the rows unchanged.
		mRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				mRefreshView.onHeaderRefreshComplete();
			}
		}, 1000);
	}
}
