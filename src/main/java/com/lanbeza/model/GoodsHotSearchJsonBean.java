/*
 * Maps a hot-search response: a list under haifree whose items each carry one content string.
 */
package com.lanbeza.model;

import java.util.List;

/**
 * Hot search words under "haifree".
 */
public class GoodsHotSearchJsonBean {
    /**
     * Null until setHaifree is called.
     */
    private List<HotSearch> haifree;

    public List<HotSearch> getHaifree() {
        return haifree;
    }

    public void setHaifree(List<HotSearch> haifree) {
        this.haifree = haifree;
    }

    /**
     * Hot search word.
     */
    public static class HotSearch {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
