/*
 * Maps a category-list response whose array sits under the haifree key; each GoodsClassify holds
 * only an id and a url, both strings.
 */
package com.lanbeza.model;

import java.util.List;

/**
 * Goods category list under "haifree".
 */
public class GoodsClassifyJsonBean {
    /**
     * The field name matches the response key haifree, so renaming it changes the mapping.
     */
    private List<GoodsClassify> haifree;

    public List<GoodsClassify> getHaifree() {
        return haifree;
    }

    public void setHaifree(List<GoodsClassify> haifree) {
        this.haifree = haifree;
    }

    /**
     * Goods category.
     */
    public static class GoodsClassify {
        private String id;
        private String url;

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
    }
}
