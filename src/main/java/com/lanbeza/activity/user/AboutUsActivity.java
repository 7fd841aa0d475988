/*
 * Shows an about screen: initUI sets the title and initData fills the version label from the
 * installed package's versionName. clickListener closes the screen on the back image, and on
 * about_us it opens ExplainActivity with this class's name so that screen loads its about page.
 */
package com.lanbeza.activity.user;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.base.LanbeZaBaseActivity;
import com.lanbeza.activity.utils.JumperUtils;

public class AboutUsActivity extends LanbeZaBaseActivity {

	
	@Bind(R.id.about_us)
	TextView about_us;
	@Bind(R.id.left_img)
	ImageView left_img;
	@Bind(R.id.tv_version)
	TextView tv_version;
	@Bind(R.id.title_text)
	TextView title_text;

	@Override
	protected void initUI() {
		setContentView(R.layout.about_us);
		title_text.setText("关于我们");
		title_text.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initData() {
		//获取包管理者
		PackageManager pm = getPackageManager();
		PackageInfo pi;
		try {
			//获取PackageInfo包名
			pi = pm.getPackageInfo(getPackageName() , 0);
			tv_version.setText("版本号："+pi.versionName);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	@OnClick({R.id.left_img,R.id.about_us})
	public void clickListener(View v) {
		switch (v.getId()) {
		case R.id.left_img:
			finish();
			break;

		case R.id.about_us :
			Bundle bundle = new Bundle();
			// ExplainActivity compares this extra with AboutUsActivity's class name to choose
			// about_us.html.
			bundle.putString("ClassName", getClass().getName());
			JumperUtils.JumpTo(this, ExplainActivity.class,bundle);
			break;
		default:
			break;
		}
	}

	@BindString(R.string.service_protocol) String aboutStr;

}
