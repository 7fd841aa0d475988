/*
 * Robolectric tests of the home tab with native graphics, so pictured() can compare real bitmap
 * pixels against the placeholder. The home list has one carousel header, three rows of two goods
 * and one task row; the tests read them through the adapter's getView. Taps on carousel pages,
 * goods cells and task pictures are checked through the intents they start. The search bar works
 * only after the header has scrolled away and hands its result to the goods tab. When offline,
 * each of those taps shows a dialog instead.
 */
package com.lanbeza.main;

import static com.lanbeza.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbeza.Activitys.R;
import com.lanbeza.AppHost;
import com.lanbeza.activity.goods.GoodsDetailsActivity;
import com.lanbeza.activity.goods.GoodsSearchActivity;
import com.lanbeza.activity.main.HomeActivity;
import com.lanbeza.activity.main.MainActivityTips;
import com.lanbeza.activity.task.TaskDetailsActivity;
import com.lanbeza.activity.theme.ThemeDetailsActivity;
import com.lanbeza.common.global.GB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

	@Test
	public void homeShowsCarouselGoodsAndTasksAndEachTapOpensItsScreen() throws Exception {
		MainActivityTips tabs = AppHost.tabs();
		HomeActivity home = (HomeActivity) AppHost.tab(tabs);
		final ListView list = (ListView) home.findViewById(R.id.lv_home);
		assertTrue(AppHost.waitFor(() -> list.getAdapter() != null));
		assertEquals(View.GONE, home.findViewById(R.id.progress_bar).getVisibility());
		ListAdapter rows = list.getAdapter();
		// 1 header + 3 goods rows + 1 task row = 5 rows.
		assertEquals(1 + 3 + 1, rows.getCount());

		// 轮播：标题与圆点跟着自动翻页
		View header = rows.getView(0, null, list);
		ViewPager pager = (ViewPager) header.findViewById(R.id.viewpager);
		TextView title = (TextView) header.findViewById(R.id.tv_goods_name);
		ViewGroup dots = (ViewGroup) header.findViewById(R.id.circle);
		assertEquals(3, dots.getChildCount());
		assertEquals("数码好物节", title.getText().toString());
		assertTrue(dots.getChildAt(0).isEnabled());
		// Moving the main looper on by 3 seconds lets the carousel flip on its own from page 0 to
		// page 1. The title and the enabled dot follow the page.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals(1, pager.getCurrentItem());
		assertEquals("转盘抽蓝牙耳机", title.getText().toString());
		assertFalse(dots.getChildAt(0).isEnabled());
		assertTrue(dots.getChildAt(1).isEnabled());

		// 热门商品两个一行，有图有名；热门任务为图片
		String[] names = {"蓝牙耳机", "保湿面膜", "坚果礼盒", "智能手环", "口红礼盒", "进口巧克力"};
		final View[] cells = new View[6];
		for (int r = 0; r < 3; r++) {
			View row = rows.getView(1 + r, null, list);
			assertEquals(names[2 * r], text(row, R.id.tv_goods_name));
			assertEquals(names[2 * r + 1], text(row, R.id.goods_name));
			cells[2 * r] = row.findViewById(R.id.iv_goods_icon);
			cells[2 * r + 1] = row.findViewById(R.id.goods_icon);
		}
		final ViewGroup tasks = (ViewGroup) rows.getView(4, null, list).findViewById(R.id.last_layout);
		// The task row holds 3 + 1 children. The iv_task_img child is hidden, so the task pictures
		// are the other children.
		assertEquals(3 + 1, tasks.getChildCount());
		assertEquals(View.GONE, tasks.findViewById(R.id.iv_task_img).getVisibility());
		// Images load in the background. The wait covers the first goods cell, the last goods cell
		// and one task picture, each compared with the placeholder.
		assertTrue(AppHost.waitFor(() -> pictured(cells[0]) && pictured(cells[5]) && pictured(tasks.getChildAt(2))));

		// 点击：轮播 3主题/2任务/1商品，商品格，任务图，各带条目的 id
		assertOpens(home, pager.getChildAt(0), ThemeDetailsActivity.class, "themeId", "1", "0");
		assertOpens(home, pager.getChildAt(1), TaskDetailsActivity.class, "taskId", "2", "1");
		assertOpens(home, pager.getChildAt(2), GoodsDetailsActivity.class, "goodId", "7", "2");
		assertOpens(home, cells[0], GoodsDetailsActivity.class, "goodId", "1", null);
		assertOpens(home, cells[3], GoodsDetailsActivity.class, "goodId", "2", null);
		assertOpens(home, tasks.getChildAt(1), TaskDetailsActivity.class, "taskId", "4", null);

		// 搜索栏：头部还没滑走时不响应，滑走后打开搜索页，结果交给商城页
		ShadowActivity shadow = shadowOf(home);
		home.findViewById(R.id.search_layout).performClick();
		// The first tap comes while the header is still in view, so nothing starts.
		assertNull(shadow.getNextStartedActivity());
		// Scrolling by half the list's height moves the header away. idle lets the scroll listener
		// run before the second tap.
		list.scrollListBy(list.getHeight() / 2);
		AppHost.idle();
		home.findViewById(R.id.search_layout).performClick();
		ShadowActivity.IntentForResult search = shadow.getNextStartedActivityForResult();
		assertEquals(GoodsSearchActivity.class.getName(), search.intent.getComponent().getClassName());
		// The search screen is started for a result with request code 3.
		assertEquals(3, search.requestCode);
		// A result with code 30 and a keyword makes home switch to the goods tab. It also stores
		// the keyword in the global ACache under mainSreach.
		shadow.receiveResult(search.intent, 30, new Intent().putExtra("goods_search_str", "耳机"));
		assertEquals("tab_goods", tabs.getTabHost().getCurrentTabTag());
		assertEquals("耳机", GB.getCallBack().getGlobalAcache().getAsString("mainSreach"));
	}

	@Test
	public void offlineTapsShowTheNoNetworkDialogAndOpenNothing() throws Exception {
		HomeActivity home = (HomeActivity) AppHost.tab(AppHost.tabs());
		final ListView list = (ListView) home.findViewById(R.id.lv_home);
		assertTrue(AppHost.waitFor(() -> list.getAdapter() != null));
		ConnectivityManager cm = (ConnectivityManager) AppHost.app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, each tap below must show the dialog and start nothing.
		shadowOf(cm).setActiveNetworkInfo(null);
		View[] taps = {((ViewGroup) list.getAdapter().getView(0, null, list).findViewById(R.id.viewpager)).getChildAt(0),
				list.getAdapter().getView(1, null, list).findViewById(R.id.goods_icon),
				((ViewGroup) list.getAdapter().getView(4, null, list).findViewById(R.id.last_layout)).getChildAt(0)};
		for (View tap : taps) {
			// The dialog record is cleared before each tap, so getLatestDialog can only return a
			// dialog that this tap opened.
			ShadowDialog.reset();
			tap.performClick();
			AppHost.idle();
			assertTrue(ShadowDialog.getLatestDialog().isShowing());
			// The dialog is built on the home activity itself, through a context wrapper.
			assertSame(home, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
			assertNull(shadowOf(home).getNextStartedActivity());
		}
	}

	/** 图片已换成后台的图，不再是占位图 */
	private static boolean pictured(View view) {
		ImageView image = (ImageView) view;
		// The placeholder is decoded fresh from its resource, and the comparison uses sameAs on
		// pixels. A drawable that is not a BitmapDrawable counts as not loaded.
		Bitmap placeholder = ((BitmapDrawable) image.getResources().getDrawable(R.drawable.goodsdefault_2x)).getBitmap();
		return image.getDrawable() instanceof BitmapDrawable
				&& !((BitmapDrawable) image.getDrawable()).getBitmap().sameAs(placeholder);
	}

	/**
	 * Clicks the view and checks the started screen, the id extra under the given key and the
	 * index extra. Carousel pages pass their position as index; grid cells and task pictures pass
	 * null, meaning the extra is absent.
	 */
	private static void assertOpens(Activity from, View tap, Class<?> screen, String key, String id, String index) {
		tap.performClick();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		assertEquals(id, intent.getStringExtra(key));
		assertEquals(index, intent.getStringExtra("index"));
	}
}
