/*
 * Lists a user's tasks fetched from the network, twelve per page, and opens a task's details when
 * a row is tapped. onCreateView builds the request map. Every onResume clears the list and
 * requests page 0. Each footer pull asks for the next page through initData, whose callback
 * appends the results and sets the adapter again. totalNumber from the latest response limits how
 * far paging can go, and the map's currentPage entry carries the page number between calls.
 */
package com.lanbeza.activity.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.adapter.UserTaskAdapter;
import com.lanbeza.activity.task.TaskDetailsActivity;
import com.lanbeza.activity.utils.JumperUtils;
import com.lanbeza.activity.utils.ToastUtils;
import com.lanbeza.activity.view.PullToRefreshView;
import com.lanbeza.common.global.GB;
import com.lanbeza.loglic.service.ContextMgr;
import com.lanbeza.loglic.user.IUserMgr;
import com.lanbeza.model.TaskInfo;
import com.lanbeza.model.TaskJsonBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserTaskFragment  extends Fragment implements PullToRefreshView.OnHeaderRefreshListener,PullToRefreshView.OnFooterRefreshListener{

    @Bind(R.id.task_list)
    ListView taskList;
    private UserTaskAdapter adapter;
    private List<TaskInfo> taskInfos;
    @Bind(R.id.pulltorefreshview)
    PullToRefreshView mRefreshView;
    /**
     * Request parameters reused for every call; after onCreateView only currentPage changes.
     */
    private Map<String, String> map = null;
    private int totalNumber = 0;
    private int currentIndex = 0;
    /**
     * Page size; it must match the "12" sent in the map for the page count in onFooterRefresh to
     * be right.
     */
    private int currentNumber = 12;
    @Bind(R.id.not_data)
    RelativeLayout not_data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.user_task, null);
        ButterKnife.bind(this, v);

        mRefreshView.setOnHeaderRefreshListener(this);
        mRefreshView.setOnFooterRefreshListener(this);

        adapter = new UserTaskAdapter();
        taskInfos = new ArrayList<>();

        map = new HashMap<>();
        map.put("userId", GB.getCallBack().getUserID());
        map.put("currentPage","0");
        map.put("currentNumber", "12");
        map.put("userId", GB.getCallBack().getUserID());

        return v;
    }

    @Override
    public void onResume() {
        // Clears before reloading from the first page, so a return to the screen does not
        // duplicate rows.
        if(taskInfos.size() > 0){
            taskInfos.clear();
        }
        currentIndex = 0;
        map.put("currentPage", "0");

        initData(map);
        super.onResume();
    }

    public void initData(Map<String,String> map1){

        // The callback appends rather than replaces, so callers must clear taskInfos before
        // reloading page 0, as onResume does.
        ContextMgr.getService(IUserMgr.class).getTaskListByUserIdFromNet(map1, new IUserMgr.TaskListResult() {
            @Override
            public void onResult(TaskJsonBean jsonBean) {

                taskInfos.addAll(jsonBean.getHaifree());

                totalNumber = Integer.valueOf(jsonBean.getTotalNum());
                if (taskInfos.size() > 0){
                    mRefreshView.setVisibility(View.VISIBLE);
                    // With a single task the footer is hidden, so no next-page pull is offered.
                    if (taskInfos.size() == 1){
                        mRefreshView.setMissFooterView();
                    }
                    not_data.setVisibility(View.GONE);
                    // The adapter gets the full accumulated list and is set on the ListView again
                    // after each load.
                    adapter.setData(taskInfos);
                    taskList.setAdapter(adapter);
                }else{
                    mRefreshView.setVisibility(View.GONE);
                    not_data.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnItemClick(R.id.task_list)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)  {
        Bundle bundle = new Bundle();
        // position indexes taskInfos directly, relying on the adapter showing that same list in
        // the same order.
        bundle.putString("taskId",taskInfos.get(position).getId());
        JumperUtils.JumpTo(getActivity(), TaskDetailsActivity.class,bundle);
    }
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        mRefreshView.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The index is bumped before the check and pulled back to the last page past it.
                currentIndex = currentIndex + 1;
                // Example: a totalNumber of 30 with 12 per page gives 2.5, which rounds up to 3
                // pages, indices 0 to 2. A pull at index 2 makes 3, which is past the last page,
                // so the index goes back to 2 and a toast is shown. With a totalNumber of 0 the
                // count is 0 and the index is set to -1.
                double pagesExact = (double) totalNumber / currentNumber;

                int count = (int) Math.ceil(pagesExact);

                if((count -1) < currentIndex){
                    currentIndex = count - 1;
                    ToastUtils.showToastMessage("没有更多数据了");
                }else {
                    map.put("currentPage",String.valueOf(currentIndex));
                    initData(map);
                }
                // The footer spinner ends at once, before initData's network result arrives.
                mRefreshView.onFooterRefreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A header pull only ends its spinner after one second; initData is not called here.
        mRefreshView.postDelayed(new Runnable() {

            @Override
            public void run() {
                mRefreshView.onHeaderRefreshComplete();
            }
        }, 1000);
    }
}
