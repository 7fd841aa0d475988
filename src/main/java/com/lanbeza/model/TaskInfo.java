/*
 * Holds one task's data as plain properties with getter and setter pairs and no logic. An instance
 * appears as the haifree field of TaskInfoJsonBean. Every scalar, counts and times included, is
 * kept as a String, so callers handle any numeric or date work.
 */
package com.lanbeza.model;

import java.util.List;

public class TaskInfo {
    private static final String TAG = "TaskInfo";
    private String id;
    private String title;
    private String type;
    private String url;
    /**
     * Kept as text like the other counts below; nothing here parses the value or checks its range.
     */
    private String focusNum;
    /**
     * The start and end times are unvalidated strings, and nothing here checks that the end comes
     * after the start.
     */
    private String startTime;
    private String endTime;
    private String attendNum;
    private String goodNum;
    private String taskShapeName;

    /**
     * Any string is accepted, because this class defines no allowed values.
     */
    private String flag;

    /**
     * Stored separately from url; neither value is derived from the other.
     */
    private String jumpUrl;

    /**
     * TaskInfoJsonBean has its own urlList beside this one, and the two are separate fields.
     */
    private List<ImgBean> urlList;
    private List<Copywrite> copywriteList;

    public List<ImgBean> getUrlList() {
        return urlList;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through this object.
     */
    public void setUrlList(List<ImgBean> urlList) {
        this.urlList = urlList;
    }

    public List<Copywrite> getCopywriteList() {
        return copywriteList;
    }

    public void setCopywriteList(List<Copywrite> copywriteList) {
        this.copywriteList = copywriteList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAttendNum() {
        return attendNum;
    }

    public void setAttendNum(String attendNum) {
        this.attendNum = attendNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getFocusNum() {
        return focusNum;
    }

    public void setFocusNum(String focusNum) {
        this.focusNum = focusNum;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTaskShapeName() {
        return taskShapeName;
    }

    public void setTaskShapeName(String taskShapeName) {
        this.taskShapeName = taskShapeName;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
