/*
 * Robolectric tests that drive the goods tab end to end: showing the tab, sorting, paging, the
 * task and all toggle, categories, search and the details screen. Every check reads titles
 * straight from the grid's adapter, so each action that reloads the list must be followed by
 * loaded() before titles() is read. open() clicks and asserts which screen started. back() asserts
 * that screen finished and replays its result into the goods tab, the way the framework would on
 * return, then waits for the reload that result triggers.
 */
package com.lanbeza.goods;

import static com.lanbeza.AppHost.click;
import static com.lanbeza.AppHost.pullUp;
import static com.lanbeza.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbeza.Activitys.R;
import com.lanbeza.AppHost;
import com.lanbeza.activity.goods.GoodsClassifyActivity;
import com.lanbeza.activity.goods.GoodsDetailsActivity;
import com.lanbeza.activity.goods.GoodsSearchActivity;
import com.lanbeza.activity.main.MainActivityTips;
import com.lanbeza.activity.task.TaskDetailsActivity;
import com.lanbeza.common.config.Constant;
import com.lanbeza.common.eventbus.NetLoadEvent;
import com.lanbeza.common.global.GB;
import com.lanbeza.common.utils.EventBusUtils;
import com.lanbeza.common.utils.ACache;
import com.lanbeza.model.GoodsInfo;
import com.lanbeza.model.TaskInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

	/**
	 * Builds the tab host through AppHost, switches to the goods radio button and waits for the
	 * first page, so each test starts from a loaded list of 12.
	 */
	private static Activity goodsTab() throws Exception {
		Activity goods = AppHost.showTab(AppHost.tabs(), R.id.rb_goods);
		loaded(goods);
		return goods;
	}

	/** Waits until the goods list's answer has come (the progress bar goes). */
	private static void loaded(final Activity goods) throws Exception {
		// waitFor returns whether the condition came true, and the assert turns a load that never
		// ends into a failure instead of a read of the old grid.
		assertTrue(AppHost.waitFor(() -> goods.findViewById(R.id.progress_bar).getVisibility() == View.GONE));
	}

	/**
	 * Every sort or filter tap starts a new request, so the wait keeps the next titles() call from
	 * seeing the previous list.
	 */
	private static void tap(Activity goods, int id) throws Exception {
		click(goods, id);
		loaded(goods);
	}

	private static AdapterView<?> grid(Activity goods) {
		return (AdapterView<?>) goods.findViewById(R.id.goods_grid);
	}

	private static List<String> titles(Activity goods) {
		List<String> r = new ArrayList<String>();
		// The grid and its adapter are looked up again on every pass. A grid with no adapter yet
		// gives an empty list rather than an exception.
		for (int i = 0; grid(goods).getAdapter() != null && i < grid(goods).getAdapter().getCount(); i++) {
			r.add(((GoodsInfo) grid(goods).getAdapter().getItem(i)).getTitle());
		}
		return r;
	}

	/** The screen the app opened, and the result it finished with handed back to the goods tab. */
	private static Activity open(Activity from, int id, Class<?> expected) throws Exception {
		// AppHost.next() returns the activity started by this click. Checking its class makes a
		// tap that opened the wrong screen fail here, not later on a missing view.
		click(from, id);
		Activity next = AppHost.next();
		assertEquals(expected, next.getClass());
		return next;
	}

	private static void back(Activity goods, Activity done) throws Exception {
		// The screen must already have called finish. Its result code and result intent are then
		// delivered to the goods tab together with the intent the screen was started with.
		assertTrue(done.isFinishing());
		shadowOf(goods).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
		loaded(goods);
	}

	/**
	 * Runs the whole search round trip: open the search screen, type the keyword, press search,
	 * and hand the result back to the goods tab.
	 */
	private static void search(Activity goods, String keyword) throws Exception {
		Activity search = open(goods, R.id.search, GoodsSearchActivity.class);
		((TextView) search.findViewById(R.id.auto_search)).setText(keyword);
		click(search, R.id.searchBtn);
		back(goods, search);
	}

	@Test
	public void browseSortAndPage() throws Exception {
		Activity goods = goodsTab();
		// The first page holds 12 goods; the later paging checks count from this.
		assertEquals(12, titles(goods).size());
		tap(goods, R.id.tv_price);
		// Each sort key is tapped twice. The different first titles after each tap show that a
		// repeat tap on the same key changes the order.
		assertEquals("机械键盘", titles(goods).get(0));
		tap(goods, R.id.tv_price);
		assertEquals(Arrays.asList("手机支架", "手工饼干", "香水小样"), titles(goods).subList(0, 3));
		// The first laid-out cell shows its price as a number followed by 元, here 29元 for the
		// first item of the price order.
		assertEquals("29元", text(grid(goods).getChildAt(0), R.id.tv_goods_price));
		tap(goods, R.id.tv_get);
		assertEquals("洗面奶", titles(goods).get(0));
		tap(goods, R.id.tv_get);
		assertEquals("花果茶", titles(goods).get(0));
		tap(goods, R.id.tv_hot);
		assertEquals("手机支架", titles(goods).get(0));
		tap(goods, R.id.tv_hot);
		assertEquals("进口巧克力", titles(goods).get(0));

		// Pulling up loads the next page and appends it: 12 + 2 = 14 rows, and the new ones sit at
		// positions 12 and 13.
		pullUp(goods, R.id.goods_grid);
		loaded(goods);
		assertEquals(14, titles(goods).size());
		assertEquals(Arrays.asList("花果茶", "手机支架"), titles(goods).subList(12, 14));
		// The grid must not jump back to the top after appending; its first visible position stays
		// above 0.
		assertTrue(grid(goods).getFirstVisiblePosition() > 0);
		// the recovery reload starts again from the first page, and paging goes on from there
		Constant.GOODS_REFRESH = true;
		// Event tag 22 is the one NetFailureTest counts as the single recovery announcement. Here
		// it is posted by hand with GOODS_REFRESH set.
		EventBusUtils.post(new NetLoadEvent(22));
		loaded(goods);
		assertEquals(12, titles(goods).size());
		pullUp(goods, R.id.goods_grid);
		loaded(goods);
		assertEquals(14, titles(goods).size());
		pullUp(goods, R.id.goods_grid);
		// A third pull finds no further page. It shows a toast and leaves the 14 rows untouched,
		// so no wait is needed before the count check.
		assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
		assertEquals(14, titles(goods).size());
	}

	@Test
	public void taskGoodsAndAllGoods() throws Exception {
		Activity goods = goodsTab();
		tap(goods, R.id.tv_hot);
		// Turning on the task filter relabels the button 任务 and narrows the list to 8 goods. The
		// price sort becomes selected even though hot was tapped just before.
		tap(goods, R.id.tv_task);
		assertEquals("任务", text(goods, R.id.tv_task));
		assertTrue(goods.findViewById(R.id.tv_price).isSelected());
		assertEquals(Arrays.asList("手机支架", "手工饼干", "洗面奶", "保湿面膜", "防晒霜", "坚果礼盒", "蓝牙耳机", "智能手环"), titles(goods));
		// A second tap on the same button returns to 全部 and the full first page of 12.
		tap(goods, R.id.tv_task);
		assertEquals("全部", text(goods, R.id.tv_task));
		assertEquals(12, titles(goods).size());
	}

	@Test
	public void categoryFilterAndAll() throws Exception {
		Activity goods = goodsTab();
		// The task filter is turned on first, so the later 全部 label shows that choosing a category
		// clears it.
		tap(goods, R.id.tv_task);
		tap(goods, R.id.tv_get);
		final Activity classify = open(goods, R.id.classify, GoodsClassifyActivity.class);
		final AdapterView<?> cats = (AdapterView<?>) classify.findViewById(R.id.gv_classify);
		// Both the category adapter and the all button have to be ready before the grid is read
		// and clicked.
		assertTrue(AppHost.waitFor(() -> cats.getAdapter() != null && classify.findViewById(R.id.all).getVisibility() == View.VISIBLE));
		assertEquals(3, cats.getAdapter().getCount());
		// Picking the second of the 3 categories returns a filtered list of 5 goods to the goods
		// tab.
		cats.performItemClick(cats.getChildAt(1), 1, 1);
		back(goods, classify);
		assertEquals("全部", text(goods, R.id.tv_task));
		assertEquals(Arrays.asList("香水小样", "洗面奶", "保湿面膜", "防晒霜", "口红礼盒"), titles(goods));

		Activity again = open(goods, R.id.classify, GoodsClassifyActivity.class);
		// The all button clears the category, and the goods tab shows the unfiltered 12 again.
		click(again, R.id.all);
		back(goods, again);
		assertEquals(12, titles(goods).size());
	}

	@Test
	public void searchFromGoodsTab() throws Exception {
		Activity goods = goodsTab();
		Activity search = open(goods, R.id.search, GoodsSearchActivity.class);
		final ViewGroup hot = (ViewGroup) search.findViewById(R.id.hot_search_gridview);
		// The hot keywords arrive asynchronously, so the test waits for all 5 chips before reading
		// the first one.
		assertTrue(AppHost.waitFor(() -> hot.getChildCount() == 5));
		assertEquals("耳机", text(hot.getChildAt(0), R.id.text));
		assertEquals(View.VISIBLE, search.findViewById(R.id.tv_not_search_record).getVisibility());
		// With an empty history, the clear button only shows a toast.
		click(search, R.id.clear_history);
		assertEquals("没有历史搜索数据！", ShadowToast.getTextOfLatestToast());
		// An empty keyword is refused with a toast, and the search screen stays open.
		click(search, R.id.searchBtn);
		assertEquals("关键词不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(search.isFinishing());
		((TextView) search.findViewById(R.id.auto_search)).setText("面膜");
		click(search, R.id.searchBtn);
		back(goods, search);
		assertEquals(Arrays.asList("保湿面膜"), titles(goods));

		search = open(goods, R.id.search, GoodsSearchActivity.class);
		final ViewGroup hot2 = (ViewGroup) search.findViewById(R.id.hot_search_gridview);
		assertTrue(AppHost.waitFor(() -> hot2.getChildCount() == 5));
		// Tapping a hot chip searches at once for its keyword (耳机), without the search button, and
		// finishes with that result.
		hot2.getChildAt(0).findViewById(R.id.text).performClick();
		back(goods, search);
		assertEquals(Arrays.asList("蓝牙耳机"), titles(goods));

		search(goods, "不存在");
		// A search with no matches shows the empty view and hides the pull-to-refresh list.
		assertEquals(View.VISIBLE, goods.findViewById(R.id.not_data).getVisibility());
		assertEquals(View.GONE, goods.findViewById(R.id.pulltorefreshview).getVisibility());
	}

	@Test
	public void searchHistoryKeepsLastTenAndClears() throws Exception {
		Activity goods = goodsTab();
		ACache cache = GB.getCallBack().getGlobalAcache();
		// The history is stored as one comma-joined string with a trailing comma. It is seeded
		// with 10 entries, the most the screen keeps.
		cache.put("history_search_Key", "k1,k2,k3,k4,k5,k6,k7,k8,k9," + LONG + ",");
		Activity search = open(goods, R.id.search, GoodsSearchActivity.class);
		ViewGroup history = (ViewGroup) search.findViewById(R.id.history_search_gridview);
		assertEquals(10, history.getChildCount());
		assertEquals(View.GONE, search.findViewById(R.id.tv_not_search_record).getVisibility());
		((TextView) search.findViewById(R.id.auto_search)).setText("口红");
		click(search, R.id.searchBtn);
		// A new keyword drops the oldest entry k1 and is appended at the end, so the count stays
		// at 10: k2 through LONG, then 口红.
		assertEquals("k2,k3,k4,k5,k6,k7,k8,k9," + LONG + ",口红,", cache.getAsString("history_search_Key"));
		back(goods, search);
		assertEquals(Arrays.asList("口红礼盒"), titles(goods));

		search = open(goods, R.id.search, GoodsSearchActivity.class);
		history = (ViewGroup) search.findViewById(R.id.history_search_gridview);
		assertEquals("口红", text(history.getChildAt(9), R.id.text));
		click(search, R.id.clear_history);
		// Clearing deletes the cache key outright rather than storing an empty string.
		assertNull(cache.getAsString("history_search_Key"));
		assertEquals(View.VISIBLE, search.findViewById(R.id.tv_not_search_record).getVisibility());
		// The history grid is only made invisible. Its chips still exist, so the test below can
		// still tap one.
		assertEquals(View.INVISIBLE, history.getVisibility());
		// a chip shortened for display searches for its whole keyword
		assertEquals("新款降噪蓝牙耳机推荐...", text(history.getChildAt(8), R.id.text));
		history.getChildAt(8).findViewById(R.id.text).performClick();
		// The result carries the full 11-character keyword under goods_search_str, although the
		// chip showed only its first 10 characters followed by ....
		assertEquals(LONG, shadowOf(search).getResultIntent().getStringExtra("goods_search_str"));
	}

	/**
	 * Eleven characters, one more than the chip shows before cutting it off with ....
	 */
	private static final String LONG = "新款降噪蓝牙耳机推荐款";

	@Test
	public void searchFromHome() throws Exception {
		MainActivityTips tabs = AppHost.tabs();
		Activity home = AppHost.tab(tabs);
		final ListView list = (ListView) home.findViewById(R.id.lv_home);
		assertTrue(AppHost.waitFor(() -> list.getAdapter() != null));
		// Scrolling the home list down by 200 pixels takes the header off screen. HomeTest shows
		// the search bar ignores taps until that happens.
		list.setSelectionFromTop(0, -200);
		AppHost.idle();
		Activity search = open(home, R.id.search_layout, GoodsSearchActivity.class);
		((TextView) search.findViewById(R.id.auto_search)).setText("巧克力");
		click(search, R.id.searchBtn);
		// The result goes to the home tab, not the goods tab. The home tab then switches to
		// tab_goods, and the goods tab loads the matches for the keyword.
		shadowOf(home).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
		assertEquals("tab_goods", tabs.getTabHost().getCurrentTabTag());
		Activity goods = AppHost.tab(tabs);
		loaded(goods);
		assertEquals(Arrays.asList("进口巧克力"), titles(goods));
	}

	private static Activity details(Activity goods, String title) throws Exception {
		// Finds the item's position by title and clicks the child view at that position, so the
		// title must be among the laid-out cells.
		int at = titles(goods).indexOf(title);
		grid(goods).performItemClick(grid(goods).getChildAt(at), at, at);
		final Activity details = AppHost.next();
		assertEquals(GoodsDetailsActivity.class, details.getClass());
		// The details screen fills in asynchronously; the wait ends once the clicked title is
		// shown.
		assertTrue(AppHost.waitFor(() -> title.equals(text(details, R.id.tv_goods_name))));
		return details;
	}

	@Test
	public void goodsDetails() throws Exception {
		Activity goods = goodsTab();
		final Activity details = details(goods, "蓝牙耳机");
		assertEquals("199元", text(details, R.id.tv_reference_price));
		assertEquals("降噪蓝牙耳机，续航二十小时，通勤听歌两不误。", text(details, R.id.tv_goods_details_text));
		for (final int id : new int[] { R.id.goods_icon_img, R.id.img_one, R.id.img_two, R.id.img_three, R.id.img_four }) {
			// Waits until each of the five image views holds a bitmap whose width is not 120.
			assertTrue(AppHost.waitFor(() -> ((BitmapDrawable) ((ImageView) details.findViewById(id)).getDrawable()).getBitmap().getWidth() != 120));
		}
		final ListView pics = (ListView) details.findViewById(R.id.list);
		assertTrue(AppHost.waitFor(() -> pics.getAdapter() != null));
		// The shared list first shows this item's 2 pictures.
		assertEquals(2, pics.getAdapter().getCount());

		click(details, R.id.tv_correlation_task);
		final ListView tasks = (ListView) details.findViewById(R.id.list);
		// The same list view is reused for related tasks. The wait ends only once its items are
		// TaskInfo, since the adapter is swapped rather than the view.
		assertTrue(AppHost.waitFor(() -> tasks.getAdapter() != null && tasks.getAdapter().getItem(0) instanceof TaskInfo));
		assertEquals(1, tasks.getAdapter().getCount());
		tasks.performItemClick(tasks.getChildAt(0), 0, 0);
		Intent open = shadowOf(AppHost.app()).getNextStartedActivity();
		assertEquals(TaskDetailsActivity.class.getName(), open.getComponent().getClassName());
		// Both the task row and the get button open the task details for task 2.
		assertEquals("2", open.getStringExtra("taskId"));
		click(details, R.id.get);
		open = shadowOf(AppHost.app()).getNextStartedActivity();
		assertEquals(TaskDetailsActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("2", open.getStringExtra("taskId"));

		click(details, R.id.right_iv);
		String share = shadowOf(AppHost.app()).getNextStartedActivity().getStringExtra("shareBean");
		// The share screen receives the share data as one JSON string; the message argument prints
		// it if the check fails.
		assertTrue(share, share.contains("嗨Free好物推荐：蓝牙耳机") && share.contains("\"shareTitle\":\"蓝牙耳机\""));

		// leaving the related tasks before their answer comes: the answer is dropped
		GoodsDetailsActivity d = (GoodsDetailsActivity) details;
		click(d, R.id.tv_goods_details);
		// Calling the handler directly and running pending fragment transactions at once switches
		// away while the related-tasks request is still outstanding. settle then lets that answer
		// arrive, and the test only needs nothing to fail.
		d.OnClickListener(d.findViewById(R.id.tv_correlation_task));
		d.getSupportFragmentManager().executePendingTransactions();
		d.OnClickListener(d.findViewById(R.id.tv_goods_details));
		d.getSupportFragmentManager().executePendingTransactions();
		AppHost.settle();

		// 充电宝 has two pictures and no share copy
		final Activity plain = details(goods, "充电宝");
		// With no share copy, the get button is not clickable, and clicking it starts no activity.
		assertFalse(plain.findViewById(R.id.get).isClickable());
		click(plain, R.id.get);
		assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
		click(plain, R.id.tv_correlation_task);
		// An item with no related tasks shows the 暂无相关任务 hint in place of a list.
		assertTrue(AppHost.waitFor(() -> "暂无相关任务".equals(text(plain, R.id.tv_hint))));
	}
}
