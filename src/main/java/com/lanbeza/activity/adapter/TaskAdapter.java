/*
 * Shows TaskInfo entries as image-only rows. Each holder's task_img, bound through the matching
 * view binder, is loaded from the item's URL whenever ExAdapter rebinds the row at mPosition.
 */
package com.lanbeza.activity.adapter;

import android.widget.ImageView;

import butterknife.Bind;

import com.lanbeza.Activitys.R;
import com.lanbeza.common.imageloader.ImageLoadUtils;
import com.lanbeza.model.TaskInfo;

public class TaskAdapter extends ExAdapter<TaskInfo>{
    @Override
    protected IExViewHolder getViewHolder(int position) {
        return new ViewHolderChild();
    }

    public class ViewHolderChild extends ExViewHolder {

        @Bind(R.id.task_img)
        ImageView task_img;


        @Override
        public void invalidateConvertView() {
            TaskInfo task=getItem(mPosition);
            ImageLoadUtils.displayImage(task.getUrl(),task_img);
        }

        @Override
        public int getConvertViewRid() {
            return R.layout.task_list_item;
        }
    }
}
