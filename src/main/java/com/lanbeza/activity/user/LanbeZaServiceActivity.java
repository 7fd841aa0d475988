/*
 * Customer service screen that shows a layout with a back image and a title. Tapping the back
 * image finishes the activity.
 */
package com.lanbeza.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.base.LanbeZaBaseActivity;

/**
 * 客服界面
 */
public class LanbeZaServiceActivity extends LanbeZaBaseActivity {

	@Bind(R.id.left_img) ImageView left_img;
	@Bind(R.id.title_text) TextView title_text;

	@OnClick(R.id.left_img)
	public void onClick(View v) {
		finish();
	}

	@Override
	protected void initUI() {
		// Must come first, because the base setContentView binds left_img and title_text, which
		// the next lines use.
		setContentView(R.layout.hi_free_service);
		left_img.setVisibility(View.VISIBLE);
		left_img.setImageResource(R.drawable.back);
		title_text.setVisibility(View.VISIBLE);
		title_text.setText("客服中心");
	}

	@Override
	protected void initData() {

	}
}
