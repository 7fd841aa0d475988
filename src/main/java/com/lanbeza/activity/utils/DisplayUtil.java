/*
 * Converts between dp and px for a given density scale. It also sizes views: grid images from the
 * screen width, an image's height from its loaded bitmap, and a ListView's height from its rows.
 */
package com.lanbeza.activity.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lanbeza.common.imageloader.ImageLoadUtils;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 尺寸换算和按图片设置控件大小
 */
public class DisplayUtil {

	public static int dip2px(float dipValue, float scale) {
		// Adding 0.5 before truncating rounds the result. For example, 3 dp at scale 1.5 gives
		// (int)(4.5 + 0.5) = 5.
		return (int) (dipValue * scale + 0.5f);
	}

	public static int px2dip(float pxValue, float scale) {
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * 商品网格的图片：宽为屏幕宽度/列数，宽高比为ratio
	 */
	public static void autoSetGoodsListImageViewWidth(String url, ImageView imageView, int columns, double ratio) {
		ViewGroup.LayoutParams lp = imageView.getLayoutParams();
		lp.width = DisplayParams.getInstance(imageView.getContext()).screenWidth / columns;
		// Example: a 1080-pixel screen with 2 columns and ratio 1.5 gives a width of 540 and a
		// height of (int)(540 / 1.5) = 360.
		lp.height = (int) (lp.width / ratio);
		imageView.setLayoutParams(lp);
		ImageLoadUtils.displayImage(url, imageView);
	}

	/**
	 * 加载图片后按图片宽高比设置控件高度
	 */
	public static void autoImageViewHeight(String url, final ImageView imageView) {
		ImageLoadUtils.getImageLoader().displayImage(url, imageView, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				// Uses the screen width when the view has not been laid out yet and reports a
				// width of 0.
				int width = imageView.getWidth() > 0 ? imageView.getWidth()
						: DisplayParams.getInstance(imageView.getContext()).screenWidth;
				ViewGroup.LayoutParams lp = imageView.getLayoutParams();
				// Keeps the bitmap's aspect with integer math. A 400x300 bitmap in a view 720
				// pixels wide gives 720 * 300 / 400 = 540.
				lp.height = width * loadedImage.getHeight() / loadedImage.getWidth();
				imageView.setLayoutParams(lp);
			}
		});
	}

	/**
	 * 按所有子项的高度设置ListView的高度（ListView嵌在ScrollView中时）
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			item.measure(0, 0);
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Adds one divider between each pair of rows. For example, 3 rows of 100 with 2-pixel
		// dividers give 300 + 2 * 2 = 304.
		params.height = totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}
}
