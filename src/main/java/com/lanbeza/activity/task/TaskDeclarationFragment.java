/*
 * Shows the images of a task's declaration in a list, reusing the task layout with its header
 * hidden. onCreateView binds the views and calls initData. initData reads "taskId" from the
 * arguments and asks the task service for the image list, and the callback gives the images to a
 * new adapter and attaches it.
 */
package com.lanbeza.activity.task;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.adapter.ImageListAdapter;
import com.lanbeza.activity.view.ListViewForScrollView;
import com.lanbeza.loglic.service.ContextMgr;
import com.lanbeza.loglic.task.ITaskMgr;
import com.lanbeza.model.ImgBean;

import java.util.List;

/**
 * 任务申明
 *
 */
public class TaskDeclarationFragment extends Fragment {
    @Bind(R.id.task_list)
    ListViewForScrollView list;
    @Bind(R.id.layout)
    LinearLayout title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated with no parent, so no layout params from the container are applied.
        View v = inflater.inflate(R.layout.task, null);
        ButterKnife.bind(this, v);
        title.setVisibility(View.GONE);
        initData();
        return v;
    }
    private void initData() {
       // The adapter is final so the callback can fill it, and each initData call makes a new one.
       final ImageListAdapter adapter = new ImageListAdapter();
       // The fragment must be created with an arguments bundle, because this dereferences it
       // directly.
       String taskId = getArguments().getString("taskId");
       ContextMgr.getService(ITaskMgr.class).getTaskDeclarationListFromNet(
                taskId, "5", new ITaskMgr.ImgListResult() {
                    @Override
                    public void onResult(List<ImgBean> imgList) {
                        adapter.setData(imgList);
                        // The adapter is attached only after the images arrive, so the list has no
                        // adapter until then.
                        list.setAdapter(adapter);
                    }
                });

    }
}
