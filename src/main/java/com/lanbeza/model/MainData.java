/*
 * Plain bean for one home-list entry: four fields with getters and setters and no logic, whose
 * accessor names keep the underscored field names as they are.
 */
package com.lanbeza.model;

/**
 * Home list item; jump_targets picks the target screen (1 goods, 2 task, 3 theme).
 */
public class MainData {
    private String url;
    private String title;
    private String category_id;
    /**
     * A primitive int, so an entry whose target was never set reads as 0, which is none of the
     * three listed targets.
     */
    private int jump_targets;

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

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public int getJump_targets() {
        return jump_targets;
    }

    public void setJump_targets(int jump_targets) {
        this.jump_targets = jump_targets;
    }
}
