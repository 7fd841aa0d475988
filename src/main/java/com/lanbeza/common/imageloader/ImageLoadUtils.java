/*
 * Wraps Universal Image Loader behind static helpers. The first call to any helper builds the
 * shared loader lazily from the context supplied by GB.getCallBack(), so that callback must be
 * ready before images are requested. Display helpers bind URLs to ImageViews, using either the
 * class-wide placeholder options or the loader's defaults. The other helpers decode bitmaps
 * directly and announce completion through EventBusUtils events.
 */
package com.lanbeza.common.imageloader;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.lanbeza.Activitys.R;
import com.lanbeza.common.eventbus.GoodsClassifypicsLoadedEvent;
import com.lanbeza.common.eventbus.ImageLoadEvent;
import com.lanbeza.common.eventbus.NetLoadEvent;
import com.lanbeza.common.global.GB;
import com.lanbeza.common.utils.EventBusUtils;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ImageLoadUtils {

	private static ImageLoader imageLoader;
	/**
	 * Shared by displayImage and displayImageWithListener: one placeholder covers loading, failure
	 * and an empty URI, images are cached in memory and on disk, and RGB_565 stores two bytes per
	 * pixel instead of the four used by ARGB_8888.
	 */
	private static DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.goodsdefault_2x)
			// 加载中加载的图片
			.showImageOnFail(R.drawable.goodsdefault_2x)
			// 显示错误的图片
			.showImageForEmptyUri(R.drawable.goodsdefault_2x)
			// uri为空的图片
			.cacheInMemory(true)
			// 把图片缓存在内存中
			.cacheOnDisk(true)
			// 图片本地缓存
			.considerExifParams(true)
			// 考虑EXIF信息
			.resetViewBeforeLoading(true)
			// 设置图片在加载前是否重置、复位
			.imageScaleType(ImageScaleType.EXACTLY)
			// 设置图片以如何的编码方式显示
			.bitmapConfig(Bitmap.Config.RGB_565).build();

	// 设置图片的解码类型

	/**
	 * 用/获取图片类
	 * 
	 * @return
	 */
	private static ImageLoader getInstance() {

		// Only the first call configures the loader; later calls reuse the same instance.
		if (imageLoader == null) {
			// 2097152 bytes is 2 MiB, used both as the limit of the frequency-limited cache and as
			// the memory cache size.
			int maxMemory = 2097152;

			/*
			 * 使用ImageLoaderConfiguration.Builder()方法对ImageLoader进行参数配置
			 */
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
					GB.getCallBack().getContext())
					.threadPoolSize(3)
					// 设置线程数量
					.threadPriority(Thread.NORM_PRIORITY - 2)
					.denyCacheImageMultipleSizesInMemory()
					// 当同一个Uri获取不同大小的图片，缓存到内存时，只缓存一个。默认会缓存多个不同的大小的相同图片
					.memoryCache(new UsingFreqLimitedMemoryCache(maxMemory))
					// 缓存最大内存
					.memoryCacheSize(maxMemory)

					/*
					 * tasksProcessingOrder(QueueProcessingType type)
					 * 设置图片下载和显示的工作队列排序
					 */
					.tasksProcessingOrder(QueueProcessingType.LIFO)

					.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
					.imageDownloader(
							new BaseImageDownloader(GB.getCallBack().getContext(), 5 * 1000, 30 * 1000))

					// connectTimeout (5 s),
					// readTimeout (30 s)超时时间
					.build();
			// The configured loader runs three worker threads, serves the newest queued request
			// first (LIFO), and gives up after 5 s connecting or 30 s reading.
			imageLoader = ImageLoader.getInstance();
			imageLoader.init(config);
		}
		return imageLoader;
	}

	/**
	 * 描述：配置图片显示选项
	 * 
	 * @param imageOnLoading
	 * @param builder
	 */
	public static void getOptionsConfig(int imageOnLoading, DisplayImageOptions.Builder builder) {
		// Only changes the caller's builder; the object returned by build() is dropped, so callers
		// must build the options themselves.
		builder.showImageOnLoading(imageOnLoading)
				// 加载中加载的图片
				.showImageOnFail(imageOnLoading)
				// 显示错误的图片
				.showImageForEmptyUri(imageOnLoading)
				// uri为空的图片
				.cacheInMemory(true)
				// 把图片缓存在内存中
				.cacheOnDisk(true)
				// 图片本地缓存
				.build();
	}

	/**
	 * 描述：获取网络图片
	 * 
	 * @param url
	 */
	public static void loadImage(final String url, final ImageView img, int width, int height) {

		// Decodes the image near width by height and sets it on img in the completion callback
		// only; on failure or cancellation img keeps what it showed.
		getInstance().loadImage(url, new ImageSize(width, height),

		new SimpleImageLoadingListener() {

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				super.onLoadingComplete(imageUri, view, loadedImage);
				img.setImageBitmap(loadedImage);
			}

		});
	}

	/**
	 * 描述：加载网络图片
	 * 
	 * @param imageUrl
	 * @param imageView
	 */
	public static void displayImage(final String imageUrl, ImageView imageView) {

		// Uses the shared placeholder and caching options.
		ImageLoadUtils.getInstance().displayImage(imageUrl, imageView, options);

	}
	
	public static void displayImageDrawable(final String imageUrl, ImageView imageView) {

		// With no options passed, the loader's createSimple() defaults apply, not the class
		// placeholder and caching settings.
		ImageLoadUtils.getInstance().displayImage(imageUrl, imageView);
		// 使用默认参数options

	}

	/**
	 * 描述：下载图片
	 * 
	 * @param imageUrl
	 */
	public static void loadUrlToBitmap(final String imageUrl) {
		// A new thread per call keeps the blocking loadImageSync off the caller; the event is
		// posted from that worker thread.
		new Thread(new Runnable() {

			@Override
			public void run() {
				Bitmap bm = getInstance().loadImageSync(imageUrl);
				EventBusUtils.post(new ImageLoadEvent(bm));
			}
		}).start();

	}

	/**
	 * 描述：显示图片 带监听器
	 * 
	 * @param imageUrl
	 * @param imageView
	 */
	public static void displayImageWithListener(final String imageUrl, ImageView imageView) {

		// Both events are posted only when loading completes; a failed load posts nothing.
		ImageLoadUtils.getInstance().displayImage(imageUrl, imageView, options,
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						EventBusUtils.post(new GoodsClassifypicsLoadedEvent(
								"onLoadingComplete"));
						EventBusUtils.post(new NetLoadEvent(11));
					}
				});
	}

	public static ImageLoader getImageLoader() {
		// Exposes the shared loader and sets it up first if needed.
		return getInstance();

	}
	
}
