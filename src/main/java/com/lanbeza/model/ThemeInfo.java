/*
 * Plain bean for one theme: an id, image url, title, jump url and a list of Copywrite entries,
 * each with a getter and setter and no logic.
 */
package com.lanbeza.model;

import java.util.List;

/**
 * Theme record.
 */
public class ThemeInfo {
    private String id;
    private String url;
    private String title;
    private String jumpUrl;
    /**
     * The getter returns this same list instance, so edits made through either reference are
     * shared; it is null until set.
     */
    private List<Copywrite> copywriteList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public List<Copywrite> getCopywriteList() {
        return copywriteList;
    }

    public void setCopywriteList(List<Copywrite> copywriteList) {
        this.copywriteList = copywriteList;
    }
}
