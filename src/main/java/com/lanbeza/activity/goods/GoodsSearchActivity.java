/*
 * Runs a goods search screen. The user types a keyword or taps a hot-search or history chip, and
 * the keyword goes back to the caller through setResult before the screen closes. Search history
 * is kept in ACache under one key as a comma-joined string, mirrored in the StringBuffer sb, and
 * shown as chips in historyGrid. Hot keywords are fetched from the network into hotGrid. Typing in
 * the search box offers up to five stored keywords as drop-down suggestions.
 */
package com.lanbeza.activity.goods;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.base.LanbeZaBaseActivity;
import com.lanbeza.activity.utils.DialogUtils;
import com.lanbeza.activity.utils.ToastUtils;
import com.lanbeza.activity.view.Floats;
import com.lanbeza.common.config.Constant;
import com.lanbeza.common.global.GB;
import com.lanbeza.common.utils.ACache;
import com.lanbeza.common.utils.NetUtils;
import com.lanbeza.common.utils.StringUtils;
import com.lanbeza.loglic.goods.IGoodsMgr;
import com.lanbeza.loglic.service.ContextMgr;
import com.lanbeza.model.GoodsHotSearchJsonBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsSearchActivity extends LanbeZaBaseActivity {
	@Bind(R.id.clear_history)
	TextView clearHistory;
	@Bind(R.id.auto_search)
	AutoCompleteTextView searchText;
	@Bind(R.id.history_search_gridview)
	Floats historyGrid;
	@Bind(R.id.searchBtn)
	TextView searchBtn;
	@Bind(R.id.back)
	ImageView back;
	@Bind(R.id.hot_search_gridview)
	Floats hotGrid;
	@Bind(R.id.tv_not_search_record)
	TextView searchRecord;

	@BindColor(android.R.color.black)
	int textBlackColor;
	@BindColor(R.color.text_gray)
	int textGrayColor;

	private LayoutInflater inflater;
	private ArrayAdapter<String> arr_adapter;
	private String strHistory;
	/**
	 * Working copy of the history string, each keyword followed by a comma. It feeds the
	 * suggestions and is emptied when history is cleared.
	 */
	private StringBuffer sb;
	/**
	 * Set after clearing history, which only hides the grid. The next search then removes the
	 * stale chips before adding its own.
	 */
	private boolean refresh = false;
	private ACache aCache;

	@Override
	protected void initUI() {
		setContentView(R.layout.goods_search);
	}

	@Override
	protected void initData() {
		inflater = LayoutInflater.from(GB.getCallBack().getContext());
		aCache = GB.getCallBack().getGlobalAcache();

		searchText.setThreshold(1);// 设置输入一个字符提示，默认为2
		sb = new StringBuffer();

		initHotSearchData();
		// Stored history, if any, seeds sb and the history chips. Without it, nothing is loaded
		// into either.
		if (aCache.getAsString("history_search_Key") != null) {
			sb.append(aCache.getAsString("history_search_Key"));
			initHistoryText();
		}
		searchText.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean listenerResult = false;
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:

					// Index 2 of the compound drawables is the right-hand icon. A release whose
					// raw X lies within that icon's width of the box's right edge counts as a tap
					// on it, which clears non-empty text and consumes the event.
					Drawable drawableRight = searchText
							.getCompoundDrawables()[2];
					if (drawableRight != null
							&& event.getRawX() >= (searchText.getRight() - drawableRight
									.getBounds().width())) {
						if (!StringUtils.isEmpty(searchText.getText()
								.toString())) {
							searchText.setText("");
							listenerResult = true;
						} else
							ToastUtils.showToastMessage("搜索内容为空!");
					}
					break;

				}
				return listenerResult;
			}

		});
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The clear link is black while stored history exists and gray otherwise, so it is
		// rechecked on every return to the screen.
		if (aCache.getAsString("history_search_Key") != null) {
			clearHistory.setTextColor(textBlackColor);
		} else
			clearHistory.setTextColor(textGrayColor);

	}

	private void initHotSearchData() {
		ContextMgr.getService(IGoodsMgr.class).getHotSearchListFromNet(
				new IGoodsMgr.SearchListResult() {
					@Override
					public void onResult(List<GoodsHotSearchJsonBean.HotSearch> searchResult) {
						// A null or empty result hides the hot grid entirely.
						if (searchResult != null && searchResult.size() > 0) {
							hotGrid.setVisibility(View.VISIBLE);
							for (GoodsHotSearchJsonBean.HotSearch hotSearch : searchResult) {
								String content = hotSearch.getContent();
								// Hot keywords of ten characters or more are passed through
								// substring with length 10, with no ellipsis added, unlike the
								// history chips.
								if (content.length() >= 10) {
									content = StringUtils
											.substring(content, 10);
								}
								// The chip shows the possibly shortened text but searches with the
								// full content.
								hotGrid.addView(getMasonryItem(content, hotSearch.getContent(), hotGrid));
							}
						} else {
							hotGrid.setVisibility(View.GONE);
						}

					}
				});

	}

	@OnClick({ R.id.clear_history, R.id.back, R.id.searchBtn,R.id.auto_search })
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.clear_history:
			// Clearing removes the cache entry and empties sb but leaves the chips in the now
			// hidden grid; refresh marks them for removal at the next search. With no chips, the
			// link is made unclickable instead.
			if (historyGrid.getChildCount() > 0) {
				aCache.remove("history_search_Key");
				historyGrid.setVisibility(View.INVISIBLE);
				searchRecord.setVisibility(View.VISIBLE);
				sb.setLength(0);
				refresh = true;
				clearHistory.setTextColor(textGrayColor);
			} else {
				clearHistory.setClickable(false);
				ToastUtils.showToastMessage("没有历史搜索数据！");
			}
			break;
		case R.id.auto_search:
			break;

		case R.id.back:
			this.finish();
			break;
		case R.id.searchBtn:
			// An empty keyword only shows a toast, and a missing connection only shows a dialog.
			// Neither case saves history or leaves the screen.
			String text = searchText.getText().toString();
			if (StringUtils.isEmpty(text)) {
				ToastUtils.showToastMessage("关键词不能为空");
			} else if (!NetUtils.isConnected()) {
				DialogUtils.showAlertDialog(this);
			} else {
				if (refresh) {
					historyGrid.removeAllViews();
					refresh = false;
				}
				saveHistoryText(text);// 保存搜索内容
				addHistoryGrid(text);// 添加一条新的gridView
				JumperResult(text);
			}
			break;
		}
	}

	/**
	 * @param str
	 *            更新历史搜索记录的gridView
	 */
	public void addHistoryGrid(String str) {
		String keyword = str;
		historyGrid.setVisibility(View.VISIBLE);
		searchRecord.setVisibility(View.GONE);

		// Keywords of six or more characters are shown as StringUtils.substring(str, 6) plus
		// "...", while keyword keeps the full text for the search.
		if (str.length() >= 6) {
			str = StringUtils.substring(str, 6) + "...";
		}
		// At ten chips the oldest, at index 0, is dropped first, so a new search keeps the grid at
		// ten.
		if (historyGrid.getChildCount() == 10) {
			historyGrid.removeViewAt(0);
			historyGrid.addView(getMasonryItem(str, keyword, historyGrid));
		} else {
			historyGrid.addView(getMasonryItem(str, keyword, historyGrid));
		}
	}

	private void initHistoryText() {
		historyGrid.setVisibility(View.VISIBLE);
		searchRecord.setVisibility(View.GONE);
		strHistory = aCache.getAsString("history_search_Key");

		// String.split drops trailing empty strings, so the trailing comma written by putACacheStr
		// yields no empty chip. Chips here are shortened at ten characters, not six as in
		// addHistoryGrid.
		String[] history_arr = strHistory.split(",");
		for (int i = 0; i < history_arr.length; i++) {
			String keyword = history_arr[i];
			if (history_arr[i].length() >= 10) {
				history_arr[i] = StringUtils
						.substring(history_arr[i], 10) + "...";
			}
			historyGrid.addView(getMasonryItem(history_arr[i], keyword, historyGrid));
		}

	}

	public void showHistoryText() {
		// Takes at most the first five stored keywords. For example, "a,b,c,d,e,f," splits into
		// six entries and yields a through e.
		String[] textArray = sb.toString().split(",");
		String[] suggestions;
		if (textArray.length > 5) {
			suggestions = new String[5];
			System.arraycopy(textArray, 0, suggestions, 0, suggestions.length);
		} else {
			suggestions = new String[textArray.length];
			System.arraycopy(textArray, 0, suggestions, 0, textArray.length);
		}

		// Each pass builds the same adapter over suggestions, and the one left after the loop is
		// installed.
		for (int i = 0; i < suggestions.length; i++) {
			arr_adapter = new ArrayAdapter<String>(GoodsSearchActivity.this,
					android.R.layout.simple_dropdown_item_1line, suggestions);
		}
		searchText.setAdapter(arr_adapter);
	}

	private void saveHistoryText(String str) {
		sb.append(str);
		sb.append(",");

		// Re-splitting lets the limit act on a list. Once it holds 11 entries, the oldest at index
		// 0 is removed before saving, while sb itself keeps the full string.
		String[] textArray = sb.toString().split(",");
		List<String> strList = new ArrayList<String>();
		for (String sth : textArray) {
			strList.add(sth);
		}
		// 最多保留10条记录
		for (int i = 0; i < strList.size(); i++) {
			if (strList.size() >= 11) {
				strList.remove(0);
			}
		}
		putACacheStr(strList);
	}

	public void putACacheStr(List<String> list) {
		StringBuffer stb = new StringBuffer();
		// Because i is always below list.size() inside the loop, every entry, the last included,
		// is followed by a comma, the same format sb uses.
		for (int i = 0; i < list.size(); i++) {
			stb.append(list.get(i));
			if (i < list.size()) {
				stb.append(",");
			}
		}
		aCache.put("history_search_Key", stb.toString());

	}

	/**
	 * A chip showing str, which may be shortened; a tap searches for the whole keyword.
	 */
	private View getMasonryItem(final String str, final String keyword, final Floats floats) {
		// Inflated without a parent; the caller adds the returned view to its grid.
		View v = inflater.inflate(R.layout.item_text, null);
		final TextView view = (TextView) v.findViewById(R.id.text);
		view.setText(str);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!NetUtils.isConnected()) {
					DialogUtils.showAlertDialog(GoodsSearchActivity.this);
				} else {
					v.setSelected(true);
					/* 热搜关键词的添加到历史搜索记录里 */
					if (floats.getId() == hotGrid.getId()) {
						saveHistoryText(keyword);
					}
					JumperResult(keyword);// 点击搜索
				}
			}
		});

		return v;
	}

	public void JumperResult(String str) {
		Intent intent = new Intent();
		intent.putExtra("goods_search_str", str);
		// Result code 30 with the keyword under goods_search_str, plus the global GOODS_REFRESH
		// flag, carries the search back before the activity closes.
		setResult(30, intent);

		Constant.GOODS_REFRESH = true;
		finish();
	}

	@OnTextChanged(R.id.auto_search)
	public void afterTextChanged(Editable s) {
		// Runs on every text change through the binder's onTextChanged, and rebuilds suggestions
		// only when history text exists.
		if (sb.length() > 0 && sb != null) {
			showHistoryText();
		}
	}

}
