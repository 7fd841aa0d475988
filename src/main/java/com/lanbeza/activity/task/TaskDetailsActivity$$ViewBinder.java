/*
 * Wires a TaskDetailsActivity to its inflated layout. bind looks up each view by resource id and
 * casts it into the matching target field. For the seven clickable views (four tabs, the attend
 * button and the two title-bar images) it installs a listener that forwards to target.OnClick. It
 * then gathers the four tab views and the four underline views into the ListViews and views lists
 * that the activity's ENABLED and CLICKBLE setters walk, and copies seven strings from resources.
 * unbind nulls the view fields and both lists but leaves the strings set.
 */
package com.lanbeza.activity.task;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanbeza.Activitys.R;

/**
 * The type parameter T lets the same binder fill any subclass of TaskDetailsActivity, because it
 * only touches fields declared there.
 */
public class TaskDetailsActivity$$ViewBinder<T extends TaskDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how views are searched for in source. Each findRequiredView fails with the
   * quoted field description if the id is absent, so a layout missing any of these ids cannot be
   * bound. The single local view is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sv_task_details, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.sv_task_details, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.iv_task_icon, "field 'taskIcom'");
    target.taskIcom = finder.castView(view, R.id.iv_task_icon, "field 'taskIcom'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'time'");
    target.time = finder.castView(view, R.id.tv_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.tv_task_goods_line, "field 'taskGoodsLine'");
    target.taskGoodsLine = finder.castView(view, R.id.tv_task_goods_line, "field 'taskGoodsLine'");
    // The same view is cast into taskDeclaration and, through the uncast reference, given a click
    // listener. The description names both uses, so an absence error points at each.
    view = finder.findRequiredView(source, R.id.tv_task_declaration, "field 'taskDeclaration' and method 'OnClick'");
    target.taskDeclaration = finder.castView(view, R.id.tv_task_declaration, "field 'taskDeclaration'");
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // then hands the view to doClick. Every clickable view here shares the one OnClick handler,
    // which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_task_goods, "field 'taskGoods' and method 'OnClick'");
    target.taskGoods = finder.castView(view, R.id.tv_task_goods, "field 'taskGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.attend, "field 'attend' and method 'OnClick'");
    target.attend = finder.castView(view, R.id.attend, "field 'attend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_similarity_task, "field 'similarityTask' and method 'OnClick'");
    target.similarityTask = finder.castView(view, R.id.tv_similarity_task, "field 'similarityTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // titleText gets no listener; only ids also named in the activity's OnClick annotation receive
    // one.
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.tv_task_strategy, "field 'taskStrategy' and method 'OnClick'");
    target.taskStrategy = finder.castView(view, R.id.tv_task_strategy, "field 'taskStrategy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_iv, "field 'right_iv' and method 'OnClick'");
    target.right_iv = finder.castView(view, R.id.right_iv, "field 'right_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_task_way, "field 'taskWay'");
    target.taskWay = finder.castView(view, R.id.tv_task_way, "field 'taskWay'");
    view = finder.findRequiredView(source, R.id.tv_get, "field 'get'");
    target.get = finder.castView(view, R.id.tv_get, "field 'get'");
    view = finder.findRequiredView(source, R.id.tv_task_strategy_line, "field 'taskStrategyLine'");
    target.taskStrategyLine = finder.castView(view, R.id.tv_task_strategy_line, "field 'taskStrategyLine'");
    view = finder.findRequiredView(source, R.id.tv_task_declaration_line, "field 'taskDeclarationLine'");
    target.taskDeclarationLine = finder.castView(view, R.id.tv_task_declaration_line, "field 'taskDeclarationLine'");
    view = finder.findRequiredView(source, R.id.left_img, "field 'left_img' and method 'OnClick'");
    target.left_img = finder.castView(view, R.id.left_img, "field 'left_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_prize, "field 'prize'");
    target.prize = finder.castView(view, R.id.tv_prize, "field 'prize'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.progress_bar, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.tv_participate, "field 'participate'");
    target.participate = finder.castView(view, R.id.tv_participate, "field 'participate'");
    view = finder.findRequiredView(source, R.id.tv_task_name, "field 'taskName'");
    target.taskName = finder.castView(view, R.id.tv_task_name, "field 'taskName'");
    view = finder.findRequiredView(source, R.id.tv_similarity_task_line, "field 'similarityTaskLine'");
    target.similarityTaskLine = finder.castView(view, R.id.tv_similarity_task_line, "field 'similarityTaskLine'");
    // The four tab ids are looked up a second time, so the list holds the same view objects as
    // taskGoods, taskStrategy, taskDeclaration and similarityTask. This order fixes the index
    // passed to Setter callbacks.
    target.ListViews = ButterKnife.Finder.listOf(
        finder.<View>findRequiredView(source, R.id.tv_task_goods, "field 'ListViews'"), 
        finder.<View>findRequiredView(source, R.id.tv_task_strategy, "field 'ListViews'"), 
        finder.<View>findRequiredView(source, R.id.tv_task_declaration, "field 'ListViews'"), 
        finder.<View>findRequiredView(source, R.id.tv_similarity_task, "field 'ListViews'"));
    // Underline views in the same tab order: goods, strategy, declaration, similar tasks.
    target.views = ButterKnife.Finder.listOf(
        finder.<View>findRequiredView(source, R.id.tv_task_goods_line, "field 'views'"), 
        finder.<View>findRequiredView(source, R.id.tv_task_strategy_line, "field 'views'"), 
        finder.<View>findRequiredView(source, R.id.tv_task_declaration_line, "field 'views'"), 
        finder.<View>findRequiredView(source, R.id.tv_similarity_task_line, "field 'views'"));
    // Strings come from the resources of the context behind source, so they follow the current
    // configuration.
    Resources res = finder.getContext(source).getResources();
    target.statusNot = res.getString(R.string.not_start);
    target.titleStr = res.getString(R.string.taskdetails_title_text);
    target.statusBegin = res.getString(R.string.begin);
    target.statusOver = res.getString(R.string.over);
    target.statusEnd = res.getString(R.string.end);
    target.statusUnderway = res.getString(R.string.underway);
    target.statusGet = res.getString(R.string.get);
  }

  /**
   * Only fields that hold views are cleared, dropping references into the layout; the status and
   * title strings keep their values.
   */
  @Override public void unbind(T target) {
    target.mScrollView = null;
    target.taskIcom = null;
    target.time = null;
    target.taskGoodsLine = null;
    target.taskDeclaration = null;
    target.taskGoods = null;
    target.attend = null;
    target.similarityTask = null;
    target.titleText = null;
    target.taskStrategy = null;
    target.right_iv = null;
    target.taskWay = null;
    target.get = null;
    target.taskStrategyLine = null;
    target.taskDeclarationLine = null;
    target.left_img = null;
    target.prize = null;
    target.mProgress = null;
    target.participate = null;
    target.taskName = null;
    target.similarityTaskLine = null;
    target.ListViews = null;
    target.views = null;
  }
}
