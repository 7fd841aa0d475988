/*
 * Lists themes page by page with pull-to-refresh and opens a theme's details when one is tapped.
 * initUI sets up the layout and the refresh listeners, and initData resets to page 0. logicData
 * asks the IThemeMgr service for one page, appends it to themeInfos and posts a NetLoadEvent with
 * tag 15, which onEventMainThread uses to hide the progress bar. Pulling the footer requests the
 * next page until the page count derived from totalNumber runs out, and onRestart reloads from the
 * start. The static Constant.THEME_RELOAD flag is cleared each time loading starts or finishes.
 */
package com.lanbeza.activity.theme;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.adapter.ThemeListAdapter;
import com.lanbeza.activity.base.LanbeZaBaseActivity;
import com.lanbeza.activity.utils.DialogUtils;
import com.lanbeza.activity.utils.JumperUtils;
import com.lanbeza.activity.utils.ToastUtils;
import com.lanbeza.activity.view.PullToRefreshView;
import com.lanbeza.common.config.Constant;
import com.lanbeza.common.eventbus.NetLoadEvent;
import com.lanbeza.common.utils.EventBusUtils;
import com.lanbeza.common.utils.NetUtils;
import com.lanbeza.loglic.service.ContextMgr;
import com.lanbeza.loglic.theme.IThemeMgr;
import com.lanbeza.model.ThemeInfo;
import com.lanbeza.model.ThemeJsonBean;

import java.util.ArrayList;
import java.util.List;

public class ThemeActivity extends LanbeZaBaseActivity implements
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
	@Bind(R.id.title_text) TextView title_text;
	@Bind(R.id.not_data) RelativeLayout not_data;
	@Bind(R.id.pulltorefreshview) PullToRefreshView mRefreshView;
	@Bind(R.id.progress_bar) ProgressBar mProgress;
	@Bind(R.id.theme_list) ListView theme_list;
	private ThemeListAdapter adapter;
	private List<ThemeInfo> themeInfos;
	private int totalNumber;
	private int currentIndex = 0;//当前第几页
	private int currentNumber = 12;//每页数量
	@Override
	protected void initUI() {
		setContentView(R.layout.theme_main);
		title_text.setVisibility(View.VISIBLE);
		title_text.setText("嗨主题");
		themeInfos = new ArrayList<ThemeInfo>();
		adapter = new ThemeListAdapter();
		// The activity itself handles both header pulls and footer pulls.
		mRefreshView.setOnHeaderRefreshListener(this);
		mRefreshView.setOnFooterRefreshListener(this);
	}
	@Override
	protected void initData() {
		Constant.THEME_RELOAD = false;
		// Clearing here and starting again from the first page keeps onRestart reloads from
		// appending duplicates or showing only a later page.
		if(themeInfos.size()> 0){
			themeInfos.clear();
		}
		currentIndex = 0;
		logicData(String.valueOf(currentIndex),String.valueOf(currentNumber));
	}
	private void logicData(String index,String pageSize) {
		// The progress bar is shown before every request. It is hidden when the tag-15 event
		// posted in onResult reaches onEventMainThread.
		DialogUtils.showProgressBar(this, mProgress);
		ContextMgr.getService(IThemeMgr.class).getThemeListFromNet(index,pageSize,
				new IThemeMgr.ThemeListResult() {

					@Override
					public void onResult(ThemeJsonBean jsonBean) {
						// The event is posted before the data is applied, so the progress bar is
						// hidden even when the page comes back empty.
						EventBusUtils.post(new NetLoadEvent(15));
						totalNumber = Integer.valueOf(jsonBean.getTotalNum());
						themeInfos.addAll(jsonBean.getHaifree());
						// This check is on the accumulated list, so an empty later page keeps
						// showing the earlier themes. not_data appears only when nothing has been
						// loaded at all.
						if(themeInfos.size() > 0){
							not_data.setVisibility(View.GONE);
							mRefreshView.setVisibility(View.VISIBLE);
							// The adapter is given the whole accumulated list and is set on the
							// ListView again after every page.
							adapter.setData(themeInfos);
							theme_list.setAdapter(adapter);
						}else{
							not_data.setVisibility(View.VISIBLE);
							mRefreshView.setVisibility(View.GONE);
						}
					}
				});
	}
	@OnItemClick(R.id.theme_list)
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Without a connection the details screen is not opened; an alert dialog is shown instead.
		if (!NetUtils.isConnected()) {
			DialogUtils.showAlertDialog(this);
			return;
		}
		Bundle bundle = new Bundle();
		// position indexes themeInfos, the same list that was handed to the adapter.
		bundle.putString("themeId", themeInfos.get(position).getId());
		JumperUtils.JumpTo(this, ThemeDetailsActivity.class, bundle);
	}
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// postDelayed runs this on the main thread after 1000 ms, the same thread that changes the
		// UI.
		mRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				currentIndex = currentIndex+1;
				// Example: with totalNumber 30 and 12 items per page, 30/12.0 = 2.5, which rounds
				// up to 3 pages with indexes 0 to 2. A pull at index 2 moves to 3, which is past
				// the last index, so the index is set back to 2 and a toast reports there is no
				// more data.
				double pageTotal = totalNumber/Double.valueOf(currentNumber);
				int pageCount = (int) Math.ceil(pageTotal);
				if((pageCount -1) < currentIndex){
					currentIndex = pageCount-1;
					ToastUtils.showToastMessage("没有更多数据了");
				}else{
					logicData(String.valueOf(currentIndex),String.valueOf(currentNumber));
				}
				// The footer is marked complete right away, whether or not a request was started.
				// The page itself arrives later through logicData's callback.
				mRefreshView.onFooterRefreshComplete();
			}
		}, 1000);
	}
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		mRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				mRefreshView.onHeaderRefreshComplete();
			}
		}, 1000);
	}
	@Override
	protected void onRestart() {
		// initData runs before super.onRestart, so the list is cleared and page 0 is requested
		// each time the activity comes back from being stopped.
		initData();
		super.onRestart();
	}
	@Override
	protected void onResume() {
		if(mProgress.getVisibility() !=  View.GONE){
			if(Constant.THEME_RELOAD){
			}
		}
		super.onResume();
		// notifyDataSetChanged runs on every resume, so the list redraws its rows from the
		// adapter's current data.
		adapter.notifyDataSetChanged();
	}
	/**
	 * EventBus calls this on the main thread for each NetLoadEvent. Tag 15 is the one this class
	 * posts after a page arrives.
	 */
	public void onEventMainThread(NetLoadEvent event) {
		if(42 == event.getEventTag()){
			DialogUtils.stopProgressBar(mProgress);
		}
		if(15 == event.getEventTag()){
			//信息加载完成 结束
			Constant.THEME_RELOAD = false;
			DialogUtils.hideProgressBar(mProgress);
		}
		// For tag 22 a reload happens only when the progress bar is still showing, THEME_RELOAD is
		// set and the adapter has no rows, so a screen that already lists themes is not reloaded.
		if(22 == event.getEventTag()){
			if(mProgress.getVisibility() != View.GONE){
				if(Constant.THEME_RELOAD){
					if(adapter.getCount() == 0){
						initData();
					}
				}
			}
		}
	}
}
