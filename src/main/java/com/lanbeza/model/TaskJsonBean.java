package com.lanbeza.model;

import java.util.List;

/**
 * List response: TaskInfo rows under "haifree", totalNum is the count of all rows.
 */
public class TaskJsonBean {
    /**
     * Named after the response key; holds one page of tasks, not all of them.
     */
    private List<TaskInfo> haifree;
    /**
     * Held as text; parse it before comparing it with the list size.
     */
    private String totalNum;

    public List<TaskInfo> getHaifree() {
        return haifree;
    }

    public void setHaifree(List<TaskInfo> haifree) {
        this.haifree = haifree;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
