/*
 * Shows the goods of one task in a list and opens the goods detail screen when an item is tapped.
 * onCreateView binds the views, reads the task id from the fragment arguments, builds the request
 * parameters and calls initData. initData asks the ITaskMgr service for the goods list. Its
 * callback appends the results to goodsList, hands that list to the adapter and switches between
 * the list and the empty-state layout. onItemClick reads from the same goodsList that the adapter
 * shows.
 */
package com.lanbeza.activity.task;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.adapter.TaskOfGoodsAdapter;
import com.lanbeza.activity.goods.GoodsDetailsActivity;
import com.lanbeza.activity.utils.JumperUtils;
import com.lanbeza.activity.view.ListViewForScrollView;
import com.lanbeza.common.config.Constant;
import com.lanbeza.loglic.service.ContextMgr;
import com.lanbeza.loglic.task.ITaskMgr;
import com.lanbeza.model.GoodsInfo;
import com.lanbeza.model.GoodsJsonBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskGoodsFragment extends  Fragment{
	private String taskId;
	private Map<String ,String> mParams;
	private List<GoodsInfo> goodsList;
	private  TaskOfGoodsAdapter adapter;
	private int totalNumber = 0;
	private int page = 0;
	@Bind(R.id.goodsList)
	ListViewForScrollView listview ;
	
	@Bind(R.id.hintText)
	TextView hintText;
	
	@Bind(R.id.not_data) RelativeLayout not_data;
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.task_goods_fragment, null);
		// Binding must happen here, before the network callback in initData touches listview,
		// not_data or hintText.
		ButterKnife.bind(this, v);
		// The fragment must be created with arguments that carry a taskId. If it has no arguments,
		// getArguments() returns null and this line throws.
		taskId = getArguments().getString("taskId");
		mParams = new HashMap<String, String>();
		adapter = new TaskOfGoodsAdapter();
		goodsList = new ArrayList<GoodsInfo>();
		mParams.put("taskId", taskId);
		// The request asks for page 0 with Constant.PAGER_NUMBER items per page.
		mParams.put("currentPage", String.valueOf(page));
		mParams.put("currentNumber", Constant.PAGER_NUMBER);
		initData(mParams);
		return v;
	}
	private void initData(Map<String, String> mParams) {
		ContextMgr.getService(ITaskMgr.class)
				.getTaskOfGoodsListFromNet(mParams, new ITaskMgr.TaskOfGoodsListResult() {
					@Override
					public void onResult(GoodsJsonBean jsonbean) {
						// Results are appended, not replaced. Integer.valueOf throws
						// NumberFormatException if the total is not a number string.
						goodsList.addAll(jsonbean.getHaifree());
						totalNumber = Integer.valueOf(jsonbean.getTotalNum());
						// Example: a response with an empty list leaves the size at 0, so the
						// not_data layout and the hint text are shown instead of the list.
						if(goodsList.size() > 0){
							not_data.setVisibility(View.GONE);
							adapter.setData(goodsList);
							listview.setAdapter(adapter);
						}else{
							not_data.setVisibility(View.VISIBLE);
							hintText.setText("暂无相关商品");
						}
					}
					
				});
	}
	@OnItemClick(R.id.goodsList)
	public  void onItemClick(AdapterView<?> parent, final View view,
				final int position, long id) {
		Bundle bundle = new Bundle();
		// position indexes goodsList directly. This matches because the adapter is given this same
		// list.
		bundle.putString("goodId", goodsList.get(position).getId());
		JumperUtils.JumpTo(getActivity(), GoodsDetailsActivity.class, bundle);
	}
	
}
