/*
 * Carries three lists with the same element type, MainData, told apart only by field: hot tasks,
 * carousel pictures and hot goods. The accessors store and return the list references as given,
 * and each list stays null until its setter runs.
 */
package com.lanbeza.model;

import java.util.List;

public class MainJsonBean {
    private List<MainData> hotTaskList;

    private List<MainData> carouselPicList;

    private List<MainData> hotGoodsList;

    public List<MainData> getHotTaskList() {
        return hotTaskList;
    }

    public void setHotTaskList(List<MainData> hotTaskList) {
        this.hotTaskList = hotTaskList;
    }

    public List<MainData> getCarouselPicList() {
        return carouselPicList;
    }

    public void setCarouselPicList(List<MainData> carouselPicList) {
        this.carouselPicList = carouselPicList;
    }

    public List<MainData> getHotGoodsList() {
        return hotGoodsList;
    }

    public void setHotGoodsList(List<MainData> hotGoodsList) {
        this.hotGoodsList = hotGoodsList;
    }
}
