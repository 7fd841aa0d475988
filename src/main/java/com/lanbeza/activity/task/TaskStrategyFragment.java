/*
 * Shows a list of images for one task, reusing the task layout with its title area hidden.
 * onCreateView binds the views, hides title and calls initData. initData requests the image list
 * for the task id from the ITaskMgr service. Its callback fills a new adapter, attaches it to the
 * list and then recomputes the list's height.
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
import com.lanbeza.activity.utils.DisplayUtil;
import com.lanbeza.activity.view.ListViewForScrollView;
import com.lanbeza.loglic.service.ContextMgr;
import com.lanbeza.loglic.task.ITaskMgr;
import com.lanbeza.model.ImgBean;

import java.util.List;

public class TaskStrategyFragment extends Fragment{

	@Bind(R.id.layout) LinearLayout title;
	@Bind(R.id.task_list)
	ListViewForScrollView list;
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.task, null);
		ButterKnife.bind(this, v);
		// title can only be hidden after ButterKnife.bind has filled it on the line above.
		title.setVisibility(View.GONE);
		initData();
		return v;
	}
	private void initData() {
		final ImageListAdapter adapter = new ImageListAdapter();
		// The fragment must carry a taskId in its arguments, just as TaskGoodsFragment requires.
		String taskId = getArguments().getString("taskId");
		ContextMgr.getService(ITaskMgr.class).getTaskDeclarationListFromNet(taskId,"2", new ITaskMgr.ImgListResult() {
			
			@Override
			public void onResult(List<ImgBean> imgList) {
				adapter.setData(imgList);
				list.setAdapter(adapter);
				// This runs after setAdapter so the height is measured from the rows just
				// supplied, not from the list's earlier content.
				DisplayUtil.setListViewHeightBasedOnChildren(list);
			}
 
		});
	}
}
