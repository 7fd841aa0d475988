/*
 * Shows a paged list of tasks from the task service, with pull-to-refresh at both ends, a search
 * shortcut and a tap-through to task details. initUI creates the adapter and the backing list
 * once. initData resets to page 0, clears the list and calls logicData, which requests a page and
 * appends the results, so taskList grows across footer refreshes. A successful load posts
 * NetLoadEvent tag 14, which onEventMainThread uses to clear the shared static flag
 * Constant.TASK_RELOAD and hide the progress bar. Tag 22 can restart loading while the list is
 * still empty.
 */
package com.lanbeza.activity.task;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.adapter.TaskAdapter;
import com.lanbeza.activity.base.LanbeZaBaseActivity;
import com.lanbeza.activity.goods.GoodsSearchActivity;
import com.lanbeza.activity.utils.DialogUtils;
import com.lanbeza.activity.utils.JumperUtils;
import com.lanbeza.activity.utils.ToastUtils;
import com.lanbeza.activity.view.PullToRefreshView;
import com.lanbeza.common.config.Constant;
import com.lanbeza.common.eventbus.NetLoadEvent;
import com.lanbeza.common.utils.EventBusUtils;
import com.lanbeza.common.utils.NetUtils;
import com.lanbeza.loglic.service.ContextMgr;
import com.lanbeza.loglic.task.ITaskMgr;
import com.lanbeza.model.TaskInfo;
import com.lanbeza.model.TaskJsonBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务列表
 * 
 */
public class TaskActivity extends LanbeZaBaseActivity implements
		PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {
	@Bind(R.id.pulltorefreshview)
	PullToRefreshView mRefreshView;
	@Bind(R.id.right_iv)
	ImageView search;
	@Bind(R.id.hintText)
	TextView hintText;
	@Bind(R.id.not_data)
	RelativeLayout not_data;
	@Bind(R.id.progress_bar)
	ProgressBar mProgress;
	@Bind(R.id.task_list)
	ListView list;

	/**
	 * totalNumber is the total count reported by the server and sets how many pages exist; page is
	 * the zero-based index sent as currentPage.
	 */
	private int totalNumber = 0;
	private int page = 0;
	private List<TaskInfo> taskList;
	private TaskAdapter adapter;
	/**
	 * Built in initData and reused by footer refreshes, which only overwrite currentPage.
	 */
	private Map<String, String> mParams;

	@Override
	protected void initUI() {
		setContentView(R.layout.task_main);
		adapter = new TaskAdapter();
		taskList = new ArrayList<TaskInfo>();
		mRefreshView.setOnHeaderRefreshListener(this);
		mRefreshView.setOnFooterRefreshListener(this);

	}

	@Override
	protected void initData() {
		Constant.TASK_RELOAD = false;
		mParams = new HashMap<String, String>();
		page = 0;
		mParams.put("currentPage", String.valueOf(page)); // 设置当前请求的索引
		// The page size sent to the server with every request.
		mParams.put("currentNumber", String.valueOf(Constant.GOODS_PAGER_NUMBER));// 设置当前的数量
		// Clearing before the request keeps a reload from appending onto the rows already shown.
		if (taskList.size() > 0) taskList.clear();
		logicData(mParams);
	}
    private void logicData(Map<String, String> mParams) {
        DialogUtils.showProgressBar(this, mProgress);
        ContextMgr.getService(ITaskMgr.class).getTaskListFromNet(
                mParams, new ITaskMgr.TaskListResult() {
                    @Override
                    public void onResult(TaskJsonBean jsonBean) {
                        taskList.addAll(jsonBean.getHaifree());
                        // The total arrives as a string; Integer.valueOf throws if it is not
                        // numeric.
                        totalNumber = Integer.valueOf(jsonBean.getTotalNum());
                        if (taskList.size() > 0) {
                            mRefreshView.setVisibility(View.VISIBLE);
                            not_data.setVisibility(View.GONE);
                            // Tag 14 makes onEventMainThread hide the progress bar, while the
                            // empty branch below hides it directly.
                            EventBusUtils.post(new NetLoadEvent(14));
                            adapter.setData(taskList);
                            // Setting the adapter again puts the list back at its top, so the
                            // selection is moved afterwards: with 12 rows already shown and 12 new
                            // ones, 24 - 12 selects row 12.
                            list.setAdapter(adapter);
                            // The selection lands on the first row of the page just loaded.
                            list.setSelection(taskList.size() - jsonBean.getHaifree().size());
                        } else {
                            mRefreshView.setVisibility(View.GONE);
                            not_data.setVisibility(View.VISIBLE);
                            hintText.setText("暂无任务");
                            DialogUtils.hideProgressBar(mProgress);
                            DialogUtils.dismissDialog();
                        }
                    }
                });
    }

	@OnClick({ R.id.right_iv })
	public void OnClickListener(View v) {
		switch (v.getId()) {
		// 搜寻
		case R.id.right_iv:
			JumperUtils.JumpTo(TaskActivity.this,
					GoodsSearchActivity.class);
			break;
		}
	}

	@OnItemClick(R.id.task_list)
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// With no connection, an alert is shown and nothing is opened.
		if (!NetUtils.isConnected()) {
			DialogUtils.showAlertDialog(TaskActivity.this);

		} else {
			Bundle bundle = new Bundle();
			// The tapped task's id is passed under the key "taskId".
			bundle.putString("taskId", taskList.get(pos).getId());
			JumperUtils.JumpTo(TaskActivity.this,
					TaskDetailsActivity.class, bundle);
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The body runs one second later on the UI thread through the view's handler.
		mRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				++page;
				// Pages are counted at 12 per page, rounding up. For example, totalNumber 30 gives
				// ceil(2.5) = 3 pages with indices 0 to 2, so advancing to page 3 resets page to 2
				// and shows the "no more data" toast. With totalNumber 0 there are 0 pages and
				// page becomes -1.
				int totalpage = (int) Math.ceil(totalNumber / 12.0);
				if ((totalpage - 1) < page) {
					page = (totalpage - 1);
					ToastUtils.showToastMessage("没有更多数据了");
				} else {
					mParams.put("currentPage", String.valueOf(page));
					logicData(mParams);
				}
				// The footer spinner closes as soon as the request is issued, not when its result
				// arrives.
				mRefreshView.onFooterRefreshComplete();
			}
		}, 1000);

	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Header refresh only closes its spinner after one second and does not reload any data.
		mRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				mRefreshView.onHeaderRefreshComplete();
			}
		}, 1000);
	}

	@Override
	protected void onRestart() {
		// initData runs on every return to this activity, refetching from the first page.
		initData();
		super.onRestart();
	}

	@Override
	protected void onResume() {
		if (mProgress.getVisibility() != View.GONE
				&& Constant.TASK_RELOAD) {
		}
		super.onResume();
		// Redraws the rows from the adapter's current data on every resume.
		adapter.notifyDataSetChanged();
	}

	public void onEventMainThread(NetLoadEvent event) {
		if (42 == event.getEventTag()) {
			// Tag 42 is the value H5GameActivity posts when its page finishes; here it stops the
			// progress bar.
			DialogUtils.stopProgressBar(mProgress);
		}
		if (14 == event.getEventTag()) {
			// A successful load clears the shared reload flag, so a later tag 22 does not reload
			// again.
			Constant.TASK_RELOAD = false;
			DialogUtils.hideProgressBar(mProgress);
		}
		if (22 == event.getEventTag()) {
			// A full reload starts only when all three hold: the progress bar is not gone, the
			// shared reload flag is set, and the adapter holds no rows.
			if (mProgress.getVisibility() != View.GONE
					&& Constant.TASK_RELOAD
					&& adapter.getCount() == 0) {
				this.initData();
			}
		}

	}
}
