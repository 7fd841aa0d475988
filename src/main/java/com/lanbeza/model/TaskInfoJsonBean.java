/*
 * Wraps one TaskInfo in the haifree field and also carries its own urlList of ImgBean, kept apart
 * from the list inside TaskInfo.
 */
package com.lanbeza.model;

import java.util.List;

public class TaskInfoJsonBean {
    private TaskInfo haifree;
    private List<ImgBean> urlList;

    public TaskInfo getHaifree() {
        return haifree;
    }

    public void setHaifree(TaskInfo haifree) {
        this.haifree = haifree;
    }

    public List<ImgBean> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<ImgBean> urlList) {
        this.urlList = urlList;
    }

}
