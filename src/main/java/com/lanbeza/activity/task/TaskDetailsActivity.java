/*
 * Displays one task. On each resume it reads taskId and index from the intent and runs logicData,
 * which shows a progress bar, hides the content and asks the ITaskMgr service for the task. The
 * callback posts NetLoadEvent 41, whose handler here reveals the content. It then stores the
 * TaskInfo and its flag, fills the header, shows the goods fragment and prepares share data.
 * Afterwards OnClick swaps fragments into fragment_layout, marking the active tab with ENABLED and
 * CLICKBLE, and routes the attend button by flag; a TaskEvent reloads for another task id.
 */
package com.lanbeza.activity.task;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lanbeza.Activitys.R;
import com.lanbeza.activity.base.LanbeZaBaseActivity;
import com.lanbeza.activity.base.ShareActivity;
import com.lanbeza.activity.user.LoginActivity;
import com.lanbeza.activity.user.order.GetPrizeActivity;
import com.lanbeza.activity.utils.DialogUtils;
import com.lanbeza.activity.utils.JumperUtils;
import com.lanbeza.common.eventbus.NetLoadEvent;
import com.lanbeza.common.eventbus.TaskEvent;
import com.lanbeza.common.global.GB;
import com.lanbeza.common.imageloader.ImageLoadUtils;
import com.lanbeza.common.log.Logger;
import com.lanbeza.common.utils.ACache;
import com.lanbeza.common.utils.EventBusUtils;
import com.lanbeza.common.utils.NetUtils;
import com.lanbeza.loglic.service.ContextMgr;
import com.lanbeza.loglic.task.ITaskMgr;
import com.lanbeza.model.Copywrite;
import com.lanbeza.model.ImgBean;
import com.lanbeza.model.TaskInfo;

import java.util.List;

/**
 * 任务详情
 * 
 */
public class TaskDetailsActivity extends LanbeZaBaseActivity {
	/** 详情内容 **/
	@Bind(R.id.sv_task_details)
	ScrollView mScrollView;
	/** 任务图片 **/
	@Bind(R.id.iv_task_icon)
	ImageView taskIcom;
	/** 任务时间 **/
	@Bind(R.id.tv_time)
	TextView time;
	/** 切换点击事件 & 高亮 **/
	@Bind({ R.id.tv_task_goods, R.id.tv_task_strategy, R.id.tv_task_declaration, R.id.tv_similarity_task })
	List<View> ListViews;
	/** 获取  奖品件数 **/
	@Bind(R.id.tv_prize)
	TextView prize;
	/** 商品下划线 **/
	@Bind(R.id.tv_task_goods_line)
	TextView taskGoodsLine;
	/** 声明  点击事件 & 下划线 **/
	@Bind(R.id.tv_task_declaration)
	TextView taskDeclaration;
	@Bind(R.id.tv_task_declaration_line)
	TextView taskDeclarationLine;
	/** 商品详情 点击事件 & 高亮 **/
	@Bind(R.id.tv_task_goods)
	TextView taskGoods;

	/** 参与该任务 **/
	@Bind(R.id.attend)
	TextView attend;

	/** 相似任务 **/
	@Bind(R.id.tv_similarity_task)
	TextView similarityTask;
	@Bind(R.id.tv_similarity_task_line)
	TextView similarityTaskLine;

	/** title **/
	@Bind(R.id.title_text)
	TextView titleText;

	/** 操作方案 **/
	@Bind(R.id.tv_task_strategy)
	TextView taskStrategy;
	@Bind(R.id.tv_task_strategy_line)
	TextView taskStrategyLine;

	/** 任务方式 **/
	@Bind(R.id.tv_task_way)
	TextView taskWay;

	/** 浏览量 - 参与 **/
	@Bind(R.id.tv_participate)
	TextView participate;
	@Bind(R.id.tv_get)
	TextView get;

	/** 标题 **/
	@Bind(R.id.tv_task_name)
	TextView taskName;

	/** 进度条 **/
	@Bind(R.id.progress_bar)
	ProgressBar mProgress;

	@Bind({ R.id.tv_task_goods_line, R.id.tv_task_strategy_line, R.id.tv_task_declaration_line, R.id.tv_similarity_task_line })
	List<View> views;

	@Bind(R.id.right_iv)
	ImageView right_iv;

	@Bind(R.id.left_img)
	ImageView left_img;

	@BindString(R.string.taskdetails_title_text)
	String titleStr;
	@BindString(R.string.not_start)
	String statusNot;
	@BindString(R.string.begin)
	String statusBegin;
	@BindString(R.string.over)
	String statusOver;
	@BindString(R.string.end)
	String statusEnd;
	@BindString(R.string.underway)
	String statusUnderway;
	@BindString(R.string.get)
	String statusGet;

	/**
	 * Numeric status parsed from info's flag string in the load callback. Values 1 to 6 pick the
	 * attend label in setViewData, and OnClick acts on 2, 4 and 5.
	 */
	private int falg;
	private String taskId, index;
	private TaskGoodsFragment goodsFragment;
	private TaskStrategyFragment strategyFragment;
	private TaskDeclarationFragment declarationFragment;
	private SimilarityTaskFragment taskFragment;
	/**
	 * Latest task result; it stays null until the first load returns, which OnClick checks before
	 * building its links.
	 */
	private TaskInfo info;

	private ACache aCache;

	/**
	 * Given the chosen underline as value, leaves only the view with the same id VISIBLE; the rest
	 * become INVISIBLE and keep their layout space. For example, apply(views, ENABLED,
	 * taskStrategyLine) shows the second underline and hides the other three.
	 */
	static final ButterKnife.Setter<View, View> ENABLED = new ButterKnife.Setter<View, View>() {
		@Override
		public void set(View view, View value, int index) {
			if (view.getId() == value.getId()) {
				view.setVisibility(View.VISIBLE);
			} else {
				view.setVisibility(View.INVISIBLE);
			}
		}
	};

	/**
	 * Makes the active tab unclickable and the other three clickable, so tapping the tab already
	 * shown does not reload its fragment.
	 */
	static final ButterKnife.Setter<View, View> CLICKBLE = new ButterKnife.Setter<View, View>() {
		@Override
		public void set(View view, View value, int index) {
			if (view.getId() == value.getId()) {
				view.setClickable(false);
			} else {
				view.setClickable(true);
			}
		}
	};

	private Copywrite copywrite;

	/**
	 * titleText and titleStr are used straight after setContentView, so binding must already have
	 * filled them by this point.
	 */
	@Override
	protected void initUI() {
		setContentView(R.layout.task_item);
		titleText.setText(titleStr);
		left_img.setVisibility(View.VISIBLE);
		right_iv.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initData() {
		aCache = GB.getCallBack().getGlobalAcache();
		goodsFragment = new TaskGoodsFragment();
		strategyFragment = new TaskStrategyFragment();
		declarationFragment = new TaskDeclarationFragment();
		taskFragment = new SimilarityTaskFragment();

	}

	/**
	 * Runs on every resume, so returning to this screen repeats the request. If getExtras()
	 * returns null, the resulting exception is caught and only logged, leaving the screen
	 * unloaded.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		try {
			taskId = this.getIntent().getExtras().getString("taskId");
			index = this.getIntent().getExtras().getString("index");
			logicData();
		} catch (Exception e) {
			Logger.debug("task details : task id is null ！");
		}

	}

	/**
	 * userId is read from the shared ACache under "userId" and passed with taskId and index to the
	 * service.
	 */
	private void logicData() {
		// The progress bar is shown and the content hidden until NetLoadEvent 41, posted from the
		// callback below, reverses both.
		DialogUtils.showProgressBar(this, mProgress);
		mScrollView.setVisibility(View.GONE);
		String userId = aCache.getAsString("userId");
		ContextMgr.getService(ITaskMgr.class) // 任务详情
				.getTaskDetailsByIdFromNet(taskId, userId, index, new ITaskMgr.TaskInfoResult() {
					@Override
					public void onResult(TaskInfo taskInfo) {
						EventBusUtils.post(new NetLoadEvent(41));
						info = taskInfo;
						falg = Integer.valueOf(info.getFlag());
						setViewData();
						// Only the first copywrite entry is used for sharing; with none, share data
						// stays unset.
						if (!taskInfo.getCopywriteList().isEmpty()) {
							initShareData(taskInfo.getCopywriteList().get(0));
						}
					}
				});
	}

	/**
	 * Fills the header from info. The first entry of getUrlList supplies the image, so that list
	 * must not be empty. Each count is wrapped in a red font tag through Html.fromHtml, so only
	 * the number is coloured.
	 */
	private void setViewData() {
		// 加载图片
		ImageLoadUtils.displayImage(info.getUrlList().get(0).getUrl(), taskIcom);
		// 奖品
		prize.setText(Html.fromHtml("<font color='#cc0000'>" + info.getGoodNum() + "</font>" + "件奖品"));
		// 浏览量
		participate.setText(Html.fromHtml("<font color='#cc0000'>" + info.getFocusNum() + "</font>" + "人浏览"));
		// 参与人
		get.setText(Html.fromHtml("<font color='#cc0000'>" + info.getAttendNum() + "</font>" + "人参加"));
		// 标题
		taskName.setText(info.getTitle());
		// 任务方式
		taskWay.setText(info.getTaskShapeName());
		// 时间设定
		time.setText(info.getStartTime() + "-" + info.getEndTime());
		// Characters 5 to 9, and from 16 to the end of the joined start-end text, are painted red.
		// setSpan throws if the text is shorter than 16 characters.
		String timeText = time.getText().toString();
		SpannableStringBuilder style = new SpannableStringBuilder(timeText);
		ForegroundColorSpan highlightSpan = new ForegroundColorSpan(Color.RED);
		ForegroundColorSpan highlightSpan2 = new ForegroundColorSpan(Color.RED);
		style.setSpan(highlightSpan, 5, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(highlightSpan2, 16, timeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		time.setText(style);
		//参加
		switch (Integer.valueOf(info.getFlag())) {
		case 1:
			attend.setText(statusNot);
			break;
		case 2:
			attend.setText(statusBegin);
			break;
		case 3:
			attend.setText(statusEnd);
			break;
		case 4:
			attend.setText(statusUnderway);
			break;
		case 5:
			attend.setText(statusGet);
			break;
		case 6:
			attend.setText(statusOver);
			break;
		}

		// The goods tab is the default after every load: its fragment is added, and its underline
		// and disabled state are set.
		addFragment(goodsFragment, R.id.fragment_layout, "taskId", taskId);
		ButterKnife.apply(views, ENABLED, taskGoodsLine);
		ButterKnife.apply(ListViews, CLICKBLE, taskGoods);
	}

	/**
	 * Fills the passed object in place and keeps it as the share payload; the image comes from the
	 * same first URL as the header picture.
	 */
	private void initShareData(Copywrite copywrite) {
		this.copywrite = copywrite;
		this.copywrite.setShareAppName("嗨Free");
		this.copywrite.setThumbnail(copywrite.getThumbnail());
		this.copywrite.setShareImageUrl(info.getUrlList().get(0).getUrl());
		this.copywrite.setShareTitle(info.getTitle());
	}

	@OnClick({ R.id.tv_task_goods, R.id.tv_task_strategy, R.id.tv_task_declaration, R.id.tv_similarity_task, R.id.attend, R.id.right_iv, R.id.left_img })
	public void OnClick(View mView) {
		// Back works even offline; every other button needs a connection and shows an alert
		// otherwise.
		if (mView.getId() == R.id.left_img) {
			finish();
			return;
		}
		if (!NetUtils.isConnected()) {
			DialogUtils.showAlertDialog(this);
			return;
		}
		// info is read before the switch; until the first result arrives other clicks do nothing.
		if (info == null) return;
		// Game link: jumpUrl J with user id 7 and task 12 gives J?userId=7&taskId=12. The bundle
		// carries it and the share JSON to whichever screen is opened.
		String path = info.getJumpUrl() + "?userId=" + GB.getCallBack().getUserID() + "&taskId=" + taskId;
		Bundle b = new Bundle();
		b.putString("game", path);
		b.putString("shareBean", JSON.toJSONString(copywrite));
		switch (mView.getId()) {
		case R.id.attend: // 参与
			// Flags 2 and 4 open the game page for a logged-in user and the login screen
			// otherwise. Flag 5 opens the prize screen with this class name and taskId. Any other
			// flag just makes the button unclickable.
			switch (falg) {
			case 2:
				if (GB.getCallBack().isLogged()) {
					JumperUtils.JumpTo(this, H5GameActivity.class, b);
				} else {
					JumperUtils.JumpTo(this, LoginActivity.class);
				}
				break;
			case 4:
				if (GB.getCallBack().isLogged()) {
					JumperUtils.JumpTo(this, H5GameActivity.class, b);
				} else {
					JumperUtils.JumpTo(this, LoginActivity.class);
				}
				break;
			case 5:
				b.putString("ClassName", this.getClass().getName());
				b.putString("taskId", taskId);
				JumperUtils.JumpTo(this, GetPrizeActivity.class, b);
				break;
			default:
				attend.setClickable(false);
				break;
			}
			break;
		case R.id.tv_task_goods: // 商品
			replaceFragment(goodsFragment, R.id.fragment_layout, "taskId", taskId);
			ButterKnife.apply(views, ENABLED, taskGoodsLine);
			ButterKnife.apply(ListViews, CLICKBLE, taskGoods);
			break;
		case R.id.tv_task_strategy: // 方案
			// Missing values fall back to "0" and "4".
			aCache.put("taskId", info.getId() == null ? "0" : info.getId()); // 任务ID
			aCache.put("taskType", info.getType() == null ? "4" : info.getType()); // 任务类型
			// Unlike the other tabs, strategy first stores the task id and type in the shared
			// ACache.
			replaceFragment(strategyFragment, R.id.fragment_layout, "taskId", taskId);
			ButterKnife.apply(views, ENABLED, taskStrategyLine);
			ButterKnife.apply(ListViews, CLICKBLE, taskStrategy);
			break;
		case R.id.tv_task_declaration: // 声明
			replaceFragment(declarationFragment, R.id.fragment_layout, "taskId", taskId);
			ButterKnife.apply(views, ENABLED, taskDeclarationLine);
			ButterKnife.apply(ListViews, CLICKBLE, taskDeclaration);
			break;
		case R.id.tv_similarity_task: // 相似任务
			replaceFragment(taskFragment, R.id.fragment_layout, "taskId", taskId);
			ButterKnife.apply(views, ENABLED, similarityTaskLine);
			ButterKnife.apply(ListViews, CLICKBLE, similarityTask);
			break;
		case R.id.right_iv: // 分享
			if (copywrite == null) break;
			Bundle bundle = new Bundle();
			bundle.putString("shareBean", JSON.toJSONString(copywrite));
			JumperUtils.JumpTo(this, ShareActivity.class, bundle);
			break;
		}

	}

	/**
	 * Tag 42 stops the progress bar. Tag 41, posted when the task result arrives, hides it and
	 * makes the details visible again. Other tags are ignored.
	 */
	public void onEventMainThread(NetLoadEvent evnet) {
		if (42 == evnet.getEventTag()) {
			DialogUtils.stopProgressBar(mProgress);
		}
		if (41 == evnet.getEventTag()) {
			DialogUtils.hideProgressBar(mProgress);
			mScrollView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A TaskEvent switches this screen to another task: the goods fragment is removed, and its tag
	 * becomes the new taskId (also in the intent, which onResume reads) before reloading.
	 */
	public void onEventMainThread(TaskEvent event) {
		// setViewData adds goodsFragment again once the new result arrives, so it is removed
		// first.
		removeFragment(goodsFragment);
		taskId = event.getEventTag();
		getIntent().putExtra("taskId", taskId);
		logicData();
	}
}
