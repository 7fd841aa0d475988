/*
 * Shows the tasks linked to one goods item. On view creation it reads goodsId from the arguments
 * and requests one page of tasks from the goods service. When the reply arrives, it either fills
 * the list through TaskAdapter or shows the empty panel with a hint. Tapping a row posts a
 * GoodsJumpEvent with that task's id, so taskList must match the rows the adapter shows.
 */
package com.lanbeza.activity.goods;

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
import com.lanbeza.activity.adapter.TaskAdapter;
import com.lanbeza.activity.view.ListViewForScrollView;
import com.lanbeza.common.config.Constant;
import com.lanbeza.common.eventbus.GoodsJumpEvent;
import com.lanbeza.common.utils.EventBusUtils;
import com.lanbeza.loglic.goods.IGoodsMgr;
import com.lanbeza.loglic.service.ContextMgr;
import com.lanbeza.model.TaskInfo;
import com.lanbeza.model.TaskJsonBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CorrelationTaskFragment extends Fragment{
	
	private String goodsId;
	@Bind(R.id.list)
	ListViewForScrollView list;
	@Bind(R.id.not_data)
	RelativeLayout not_data;
	@Bind(R.id.tv_hint)
	TextView tv_hint;
	
	private List<TaskInfo> taskList;
	private TaskAdapter adapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.goods_details_fragment,null);
		ButterKnife.bind(this,v);
		// The arguments must hold a "goodsId" string: with no arguments this throws, and a missing
		// key leaves goodId null in the request.
		goodsId = this.getArguments().getString("goodsId");
		taskList = new ArrayList<TaskInfo>();
		adapter = new TaskAdapter();
		initData();
		return v;
	}
	
	private void initData(){
		Map<String,String> params = new HashMap<String,String>();
		// Page index and size are fixed values from Constant, and initData runs once per view
		// creation, so only that one page is fetched.
		params.put("currentPage",Constant.PAGER_INDEX);
		params.put("currentNumber", Constant.PAGER_NUMBER);
		params.put("goodId", goodsId);
		ContextMgr.getService(IGoodsMgr.class).getCorrelationTaskByGoodsIdFromNet(params, new IGoodsMgr.TaskInfoResult() {
			
			@Override
			public void onResult(TaskJsonBean task) {
				// The views are unbound once the fragment is destroyed; a later answer is dropped.
				if (list == null) return;
				if(task.getHaifree().size()>0){
					list.setVisibility(View.VISIBLE);
					not_data.setVisibility(View.GONE);
					// taskList is replaced by the same list handed to the adapter, keeping
					// onItemClick positions aligned with the rows shown.
					taskList = task.getHaifree();
					adapter.setData(taskList);
					list.setAdapter(adapter);
				}else{
					list.setVisibility(View.GONE);
					not_data.setVisibility(View.VISIBLE);
					tv_hint.setText("暂无相关任务");
				}
				
			}
		});
	}
	
	@OnItemClick(R.id.list)
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// For example, tapping the third row posts the id of taskList.get(2).
		EventBusUtils.post(new GoodsJumpEvent(taskList.get(position).getId()));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
        // Clears the bound views; a network result arriving after this is dropped.
        ButterKnife.unbind(this);
	}
	
}
