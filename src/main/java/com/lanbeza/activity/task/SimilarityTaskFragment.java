/*
 * Lists tasks similar to the one whose id arrives in the fragment's "taskId" argument.
 * onCreateView inflates and binds the layout, hides the header, and calls initData. initData shows
 * the empty state first, then asks the task service for one page of similar tasks; the callback
 * switches to the list when results arrive. Tapping a row posts a TaskEvent carrying that task's
 * id on the event bus instead of opening a screen here.
 */
package com.lanbeza.activity.task;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.adapter.TaskAdapter;
import com.lanbeza.activity.view.ListViewForScrollView;
import com.lanbeza.common.config.Constant;
import com.lanbeza.common.eventbus.TaskEvent;
import com.lanbeza.common.utils.EventBusUtils;
import com.lanbeza.loglic.service.ContextMgr;
import com.lanbeza.loglic.task.ITaskMgr;
import com.lanbeza.model.TaskInfo;
import com.lanbeza.model.TaskJsonBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 相似任务
 *
 */
public class SimilarityTaskFragment extends Fragment {
    @Bind(R.id.task_list)
    ListViewForScrollView list;
    @Bind(R.id.hintText)
    TextView hintText;
    @Bind(R.id.layout)
    LinearLayout title;
    @Bind(R.id.not_data)
    RelativeLayout not_data;
    private TaskAdapter adapter;
    private List<TaskInfo> taskList;
    private String taskId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated with no parent, so no layout params from the container are applied.
        View v = inflater.inflate(R.layout.task, null);
        ButterKnife.bind(this,v);
        title.setVisibility(View.GONE);
        // The fragment must be created with an arguments bundle, because this line dereferences it
        // directly.
        taskId = getArguments().getString("taskId");
        taskList = new ArrayList<>();
        adapter = new TaskAdapter();
        initData();
        return v;
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", taskId);// 任务Id
        map.put("currentPage", Constant.PAGER_INDEX); //设置当前请求的索引
        map.put("currentNumber", Constant.PAGER_NUMBER);//设置当前的数量
        // The empty state is shown until the callback reports results, so a request that never
        // answers leaves the "no similar tasks" hint on screen.
        list.setVisibility(View.GONE);
        not_data.setVisibility(View.VISIBLE);
        hintText.setText("暂无相似任务");
        ContextMgr.getService(ITaskMgr.class).getSimilaryTaskListFromNet(map,new ITaskMgr.TaskListResult(){

            @Override
            public void onResult(TaskJsonBean jsonBean) {
                // The field is replaced by the service's list, which onItemClick later indexes by
                // position; size() below needs it to be non-null.
                taskList = jsonBean.getHaifree();
                if (taskList.size()>0){
                    list.setVisibility(View.VISIBLE);
                    not_data.setVisibility(View.GONE);
                    adapter.setData(taskList);
                    // The adapter is attached only once there is data, so the list stays without
                    // an adapter in the empty case.
                    list.setAdapter(adapter);
                }else{
                    list.setVisibility(View.GONE);
                    not_data.setVisibility(View.VISIBLE);
                    hintText.setText("暂无相似任务");
                }
            }
        });
    }
    @OnItemClick(R.id.task_list)
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            // pos indexes taskList, the same list the adapter was given, so the tapped row and the
            // posted id match.
            EventBusUtils.post(new TaskEvent(taskList.get(pos).getId()));
    }
}
