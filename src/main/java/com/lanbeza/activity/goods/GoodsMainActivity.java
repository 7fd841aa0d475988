/*
 * Shows a paged grid of goods loaded from the network, with sort tabs for price, newest and
 * popularity, a task filter toggle, and search and category screens opened for a result. Every
 * query goes through initData(Map): it shows progress, hides the grid and calls IGoodsMgr. The
 * reply replaces the list, or is appended to it when footer paging has set refresh. mParams holds
 * the shared query state. The tab clicks, onActivityResult, onResume and event tag 22 rewrite its
 * keys and then fetch, while onFooterRefresh changes only currentPage. The static
 * goodsMainActivity points to the live instance, and the static sortType is shared with the
 * ENABLED setter.
 */
package com.lanbeza.activity.goods;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.adapter.GoodsListAdapter;
import com.lanbeza.activity.base.LanbeZaBaseActivity;
import com.lanbeza.activity.utils.DialogUtils;
import com.lanbeza.activity.utils.JumperUtils;
import com.lanbeza.activity.utils.ToastUtils;
import com.lanbeza.activity.view.PullToRefreshView;
import com.lanbeza.common.config.Constant;
import com.lanbeza.common.eventbus.NetLoadEvent;
import com.lanbeza.common.global.GB;
import com.lanbeza.common.utils.ACache;
import com.lanbeza.common.utils.EventBusUtils;
import com.lanbeza.common.utils.NetUtils;
import com.lanbeza.loglic.goods.IGoodsMgr;
import com.lanbeza.loglic.service.ContextMgr;
import com.lanbeza.model.GoodsInfo;
import com.lanbeza.model.GoodsJsonBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 商品超市主界面
 */

public class GoodsMainActivity extends LanbeZaBaseActivity implements PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener
{

	/**
	 * This list is replaced by a fresh query and extended by paging; onItemClick indexes it by
	 * grid position.
	 */
	private List<GoodsInfo> goodsList;

	@Bind(R.id.tv_hot)
	TextView hot;
	@Bind(R.id.search)
	ImageView search;
	@Bind(R.id.progress_bar)
	ProgressBar mProgress;
	@Bind(R.id.title_text)
	TextView title_text;

	@Bind(R.id.classify)
	ImageView classify;
	@Bind(R.id.tv_task)
	TextView tvTask;

	@Bind(R.id.pulltorefreshview)
	PullToRefreshView mRefreshView;

	@Bind(R.id.goods_grid)
	GridView gridView;

	@Bind(R.id.left_img)
	ImageView left_img;

	@Bind(R.id.tv_get)
	TextView get;

	@Bind(R.id.not_data)
	RelativeLayout not_data;

	/**
	 * page is reset for every click, so any new query starts again from the first page.
	 */
	@OnClick({ R.id.tv_price, R.id.tv_get, R.id.tv_hot, R.id.tv_task, R.id.search, R.id.classify })
	public void OnClickListener(View view)
	{
		page = 0;
		switch (view.getId())
		{
			case R.id.tv_price:
				// Each branch that needs the network returns early when offline, so neither
				// sortField nor mParams changes.
				if (!NetUtils.isConnected())
				{
					DialogUtils.showAlertDialog(this);
					return;
				}
				sortField = "price";
				break;
			case R.id.tv_get:
				if (!NetUtils.isConnected())
				{
					DialogUtils.showAlertDialog(this);
					return;
				}
				sortField = "ctime";
				break;
			case R.id.tv_hot:
				if (!NetUtils.isConnected())
				{
					DialogUtils.showAlertDialog(this);
					return;
				}
				sortField = "browse_num";
				break;
			case R.id.tv_task:
				if (!NetUtils.isConnected())
				{
					DialogUtils.showAlertDialog(this);
					return;
				}

				// TASK_FLAG starts true. The first tap sets task to "1" with the label 任务, and the
				// next tap sets "-1" with 全部. Either way, sorting goes back to price ascending,
				// search and category are cleared, and price is shown as the selected tab.
				if (TASK_FLAG)
				{
					task = "1";
					tvTask.setText("任务");
					TASK_FLAG = false;
				}
				else
				{
					task = "-1";
					TASK_FLAG = true;
					tvTask.setText("全部");
				}
				sortField = "price";
				sortType = "asc";
				searchContent = "";
				goodsCategoryId = "";
				tvTask.setSelected(true);
				price.setSelected(true);
				get.setSelected(false);
				hot.setSelected(false);
				break;
			case R.id.search:
				goodsCategoryId = "";
				JumperUtils.JumpToForResult(this, GoodsSearchActivity.class, SEARCH);
				break;
			case R.id.classify:
				searchContent = "";
				// This uses break, not return, so the offline case still reaches the end and
				// clears GOODS_REFRESH.
				if (!NetUtils.isConnected())
				{
					DialogUtils.showAlertDialog(this);
					break;
				}

				JumperUtils.JumpToForResult(this, GoodsClassifyActivity.class, CLASSIFY);
				break;
		}
		// Only the three sort tabs and the task toggle query here; search and classify query
		// later, in onActivityResult.
		if (view.getId() != R.id.search && view.getId() != R.id.classify)
		{
			if (view.getId() != R.id.tv_task)
			{
				// ENABLED may flip sortType, so it must run before sortType is written into
				// mParams.
				ButterKnife.apply(views, ENABLED, (TextView) view);
			}
			mParams.put("sortField", sortField);
			mParams.put("sortType", sortType);
			mParams.put("task", task);
			mParams.put("searchContent", searchContent);
			mParams.put("goodsCategoryId", goodsCategoryId);
			// currentPage goes back to the first-page constant, to match page = 0.
			mParams.put("currentPage", Constant.PAGER_INDEX);
			mParams.put("currentNumber", Constant.PAGER_NUMBER);
			initData(mParams);

		}
		// onResume refetches only while this flag is true, so clearing it avoids a second load
		// when the screen resumes.
		Constant.GOODS_REFRESH = false;

	}

	@BindString(R.string.goods_title_text)
	String titleStr;

	private static final int SEARCH = 1;
	private static final int CLASSIFY = 2;
	private String searchContent;
	private String goodsCategoryId;
	private boolean TASK_FLAG = true;

	/**
	 * sortType is static because the static ENABLED setter writes to it; all instances share it.
	 */
	private static String sortType = "asc";
	private String sortField = "price";
	private String task = "-1";
	private GoodsListAdapter adapter;
	private Map<String, String> mParams;
	public static GoodsMainActivity goodsMainActivity;

	@Bind({ R.id.tv_get, R.id.tv_hot, R.id.tv_price })
	List<TextView> views;
	@Bind(R.id.tv_price)
	TextView price;

	/**
	 * For each tab in views, the one matching value becomes selected and its tag chooses the
	 * direction. For example, price starts with tag "1", so the first tap on it gives desc and
	 * sets the tag to "0", and the next tap gives asc and sets it back to "1". Every other tab is
	 * deselected and reset to "0", so switching to a tab starts it ascending. Every tab must have
	 * a tag, and initUI sets them.
	 */
	static final ButterKnife.Setter<TextView, TextView> ENABLED = new ButterKnife.Setter<TextView, TextView>()
	{
		@Override
		public void set(TextView view, TextView value, int index)
		{
			if (view.getId() == value.getId())
			{
				view.setSelected(true);
				Drawable drawable;
				if (view.getTag().equals("1"))
				{
					drawable = GB.getCallBack().getContext().getResources().getDrawable(R.drawable.goods_title_selected2);
					view.setTag("0");
					sortType = "desc";
				}
				else
				{
					drawable = GB.getCallBack().getContext().getResources().getDrawable(R.drawable.goods_title_selected);
					view.setTag("1");
					sortType = "asc";
				}

				// setCompoundDrawables draws only drawables whose bounds are already set, so the
				// bounds are set first from the minimum size.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				view.setCompoundDrawables(null, null, drawable, null);
			}
			else
			{
				view.setSelected(false);
				view.setTag("0");
			}
		}
	};

	private ACache aCache;

	@Override
	protected void initUI()
	{
		setContentView(R.layout.goods);
		aCache = GB.getCallBack().getGlobalAcache();
		title_text.setVisibility(View.VISIBLE);
		left_img.setVisibility(View.INVISIBLE);
		title_text.setText(titleStr);
		goodsMainActivity = this;
		price.setSelected(true);
		tvTask.setSelected(true);
		// These tags seed ENABLED's direction toggle; price starts at "1" because it begins as the
		// selected ascending tab.
		price.setTag("1");
		get.setTag("0");
		hot.setTag("0");
	}

	@Override
	protected void initData()
	{
		// This creates the list, the parameter map and the adapter that every fetch path uses.
		goodsList = new ArrayList<GoodsInfo>();
		mParams = new HashMap<String, String>();
		adapter = new GoodsListAdapter();
		mRefreshView.setOnHeaderRefreshListener(this);
		mRefreshView.setOnFooterRefreshListener(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		page = 0;
		// A search string cached under "mainSreach" is used once and removed, so it applies to a
		// single reload; the category is always cleared.
		if (Constant.GOODS_REFRESH)
		{
			mParams.put("sortField", sortField);
			mParams.put("task", task);
			mParams.put("sortType", sortType);
			mParams.put("currentPage", Constant.PAGER_INDEX);
			mParams.put("currentNumber", Constant.PAGER_NUMBER);
			searchContent = aCache.getAsString("mainSreach");
			if (searchContent != null)
			{
				mParams.put("searchContent", searchContent);
				aCache.remove("mainSreach");
			}
			else
			{
				mParams.put("searchContent", "");
			}

			mParams.put("goodsCategoryId", "");
			initData(mParams);
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Clearing the flag means a later resume refetches only if something sets it again.
		Constant.GOODS_REFRESH = false;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The static is cleared only if it still points to this instance, since a newer instance
		// may have replaced it in initUI.
		if (goodsMainActivity == this)
		{
			goodsMainActivity = null;
		}
	}

	private void initData(Map<String, String> params)
	{
		DialogUtils.showProgressBar(this, mProgress);
		mRefreshView.setVisibility(View.GONE);
		ContextMgr.getService(IGoodsMgr.class).getGoodsListFromNet(params, new IGoodsMgr.GoodsListResult()
		{

			@Override
			public void onResult(GoodsJsonBean jsonb)
			{
				// NetLoadEvent(16) is handled in onEventMainThread, which hides the progress bar
				// and shows the grid.
				EventBusUtils.post(new NetLoadEvent(16));

				// An empty reply, including one for a later page, hides the grid and shows
				// not_data.
				if (jsonb.getHaifree().size() > 0)
				{
					mRefreshView.setVisibility(View.VISIBLE);
					not_data.setVisibility(View.GONE);
					// refresh is set only by onFooterRefresh. In that case the page is appended
					// and the grid scrolls to the end; otherwise the list is replaced and the grid
					// scrolls to the top.
					if (refresh)
					{
						goodsList.addAll(jsonb.getHaifree());
						gridView.setSelection(goodsList.size());
						refresh = false;
					}
					else
					{
						goodsList = jsonb.getHaifree();
						gridView.setSelection(0);
					}
					// totalNumber feeds the page count in onFooterRefresh; Integer.valueOf throws
					// if the total is not numeric.
					totalNumber = Integer.valueOf(jsonb.getTotalNum());
					adapter.setData(goodsList);
					// Set once: setting it again would move the grid back to the top.
					if (gridView.getAdapter() == null) gridView.setAdapter(adapter);
				}
				else
				{
					mRefreshView.setVisibility(View.GONE);
					not_data.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int reqCode, int resultCode, Intent data)
	{
		switch (resultCode)
		{
			// Result code 30 brings a search string, 31 a category id, and 32 clears both. After
			// any code, task and sorting reset to all, price ascending.
			case 30:
				searchContent = data.getExtras().getString("goods_search_str");
				break;
			case 31:
				goodsCategoryId = data.getExtras().getString("goods_classify_id");
				break;
			case 32:
				task = "-1";
				searchContent = "";
				goodsCategoryId = "";
				break;
		}
		task = "-1";
		sortField = "price";
		sortType = "asc";
		price.setSelected(true);
		get.setSelected(false);
		hot.setSelected(false);
		tvTask.setText("全部");
		mParams.put("sortField", sortField);
		mParams.put("sortType", sortType);
		mParams.put("task", task);
		mParams.put("searchContent", searchContent);
		mParams.put("goodsCategoryId", goodsCategoryId);
		mParams.put("currentPage", Constant.PAGER_INDEX);
		mParams.put("currentNumber", Constant.PAGER_NUMBER);
		initData(mParams);
		// Setting TASK_FLAG to true matches task "-1" and the label 全部, so the next task tap
		// selects "1".
		TASK_FLAG = true;
		Constant.GOODS_REFRESH = false;

	}

	@OnItemClick(R.id.goods_grid)
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Opening details needs the network; position indexes goodsList, the list the adapter
		// shows.
		if (!NetUtils.isConnected())
		{
			DialogUtils.showAlertDialog(this);
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString("goodId", goodsList.get(position).getId());
		JumperUtils.JumpTo(this, GoodsDetailsActivity.class, bundle);
	}

	private int totalNumber = 0;
	private int page = 0;
	private boolean refresh = false;

	@Override
	public void onFooterRefresh(PullToRefreshView view)
	{
		mRefreshView.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{

				page++;
				// The page size is fixed at 12. For example, totalNumber 30 gives 2.5, rounded up
				// to 3 pages, indices 0 to 2. Once page reaches 3, it is clamped back to 2 and a
				// toast says there is no more data. When totalNumber is 0, page is clamped to -1.
				double pageCountDouble = totalNumber / 12.0;
				int pageCount = (int) Math.ceil(pageCountDouble);
				if (pageCount - 1 < page)
				{
					page = pageCount - 1;
					ToastUtils.showToastMessage("没有更多数据了");
				}
				else
				{
					mParams.put("currentPage", String.valueOf(page));
					refresh = true;
					initData(mParams);
				}

				// The footer indicator is closed one second after the gesture, whether or not a
				// fetch was started.
				mRefreshView.onFooterRefreshComplete();
			}
		}, 1000);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view)
	{
		// A header refresh fetches nothing; it only closes the indicator after one second.
		mRefreshView.postDelayed(new Runnable()
		{
			public void run()
			{
				mRefreshView.onHeaderRefreshComplete();
			}
		}, 1000);
	}

	public void onEventMainThread(NetLoadEvent event)
	{
		// Tag 42 stops the progress bar, 16 ends a load, 20 shows the network alert, and 22
		// reloads.
		if (42 == event.getEventTag())
		{
			DialogUtils.stopProgressBar(mProgress);
		}
		if (16 == event.getEventTag())
		{
			DialogUtils.hideProgressBar(mProgress);
			mRefreshView.setVisibility(View.VISIBLE);
		}
		if (20 == event.getEventTag())
		{
			DialogUtils.showAlertDialog(this);
		}

		if (22 == event.getEventTag())
		{
			// Tag 22 repeats onResume's reload, so a reload can happen while the screen is already
			// resumed.
			if (Constant.GOODS_REFRESH)
			{
				page = 0;
				mParams.put("sortField", sortField);
				mParams.put("task", task);
				mParams.put("sortType", sortType);
				mParams.put("currentPage", Constant.PAGER_INDEX);
				mParams.put("currentNumber", Constant.PAGER_NUMBER);
				searchContent = aCache.getAsString("mainSreach");
				if (searchContent != null)
				{
					mParams.put("searchContent", searchContent);
					aCache.remove("mainSreach");
				}
				else
				{
					mParams.put("searchContent", "");
				}

				mParams.put("goodsCategoryId", "");
				initData(mParams);
			}
		}
	}
}
