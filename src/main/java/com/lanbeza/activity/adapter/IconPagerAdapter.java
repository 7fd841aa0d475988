package com.lanbeza.activity.adapter;

public interface  IconPagerAdapter {

    /**
     * Get icon representing the page at {@code index} in the adapter.
     */
    int getIconResId(int index);

    // From PagerAdapter
  int getCount();

    /**
     * Loop settings for the pager, kept alongside the count.
     */
    boolean isLoop();
	int getLoopCount();
	
}
