/*
 * Login screen. onClick checks the phone and password, checks the network, and then toLogin sends
 * the phone, the password and the stored token and code to the user service. On success the
 * callback writes the user id, the user as JSON and a logged-in flag to the shared ACache, uploads
 * the push registration id and closes the screen. A successful registration through
 * RegisterActivity also closes this screen, via onActivityResult.
 */
package com.lanbeza.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.lanbeza.Activitys.R;
import com.lanbeza.activity.base.LanbeZaBaseActivity;
import com.lanbeza.activity.utils.DialogUtils;
import com.lanbeza.activity.utils.JumperUtils;
import com.lanbeza.activity.utils.ToastUtils;
import com.lanbeza.common.global.GB;
import com.lanbeza.common.utils.ACache;
import com.lanbeza.common.utils.HttpMgrUtils;
import com.lanbeza.common.utils.NetUtils;
import com.lanbeza.common.utils.StringUtils;
import com.lanbeza.loglic.service.ContextMgr;
import com.lanbeza.loglic.user.IUserMgr;
import com.lanbeza.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户登录界面
 */
public class LoginActivity extends LanbeZaBaseActivity {

	private static final int REQUEST_REGISTER = 1;

	@Bind(R.id.left_img) ImageView left_img;
	@Bind(R.id.title_text) TextView title_text;
	@Bind(R.id.et_phone) EditText et_phone;   // 手机号码
	@Bind(R.id.et_pwd) EditText et_pwd;       // 密码
	private ACache aCache;

	@OnClick({R.id.left_img, R.id.bt_login, R.id.tv_forget_pwd, R.id.tv_registered})
	public void onClick(View v) {
		// Read on every click, including back, forgot-password and register, which do not use the
		// values.
		String phone = et_phone.getText().toString();
		String pwd = et_pwd.getText().toString();
		switch (v.getId()) {
		case R.id.left_img:        // 返回
			finish();
			break;
		case R.id.bt_login:        // 登录
			// Checks run in order and stop at the first failure, each with its own toast: empty
			// phone, a phone that checkPhoneString rejects, empty password, and then no network,
			// which shows the no-network dialog instead.
			if (StringUtils.isEmpty(phone)) {
				ToastUtils.showToastMessage("手机号码不能为空");
			} else if (!StringUtils.checkPhoneString(phone)) {
				ToastUtils.showToastMessage("手机号码输入有误");
			} else if (StringUtils.isEmpty(pwd)) {
				ToastUtils.showToastMessage("请输入密码");
			} else if (!NetUtils.isConnected()) {
				DialogUtils.showAlertDialog(LoginActivity.this);
			} else {
				toLogin(phone, pwd);
			}
			break;
		case R.id.tv_forget_pwd:   // 忘记密码
			JumperUtils.JumpTo(LoginActivity.this, ForgetPwdActivity.class);
			break;
		case R.id.tv_registered:   // 注册
			// Started for a result so that onActivityResult can match REQUEST_REGISTER.
			JumperUtils.JumpToForResult(LoginActivity.this, RegisterActivity.class, REQUEST_REGISTER);
			break;
		default:
			break;
		}
	}

	/**
	 * 用户登录；登录被拒时服务器的提示由 ErrorEvent 显示
	 */
	private void toLogin(String phone, String pwd) {
		// Final so the callback can send the same token and code when it saves the registration
		// id.
		final String token = HttpMgrUtils.getUserToken(LoginActivity.this);
		final String code = HttpMgrUtils.getUserTokenCode(LoginActivity.this);
		Map<String, String> mParam = new HashMap<String, String>();
		mParam.put("phone", phone);
		mParam.put("password", pwd);
		mParam.put("token", token);
		mParam.put("code", code);
		ContextMgr.getService(IUserMgr.class).userLogin(mParam, new IUserMgr.UserInfoResult() {
			@Override
			public void onResult(UserInfo userInfo) {
				ToastUtils.showToastMessage("登录成功！");
				// aCache is set in initData, which BaseActivity runs in onCreate, before any click
				// can reach here.
				aCache.put("userId", userInfo.getId());
				aCache.put("userInfo", JSON.toJSONString(userInfo));
				aCache.put("user_Logged_tag", "1");
				//上传极光推送注册ID
				String registrationId = JPushInterface.getRegistrationID(LoginActivity.this);
				// Skipped when the push SDK returns null. The user stays logged in and the screen
				// still closes.
				if (registrationId != null) {
					ContextMgr.getService(IUserMgr.class).saveRegistrationId(userInfo.getId(), token, code, registrationId);
				}
				finish();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 注册成功后 RegisterActivity 已保存用户信息，这里标记为已登录
		if (requestCode == REQUEST_REGISTER && resultCode == RESULT_OK) {
			aCache.put("user_Logged_tag", "1");
			finish();
		}
	}

	@Override
	protected void initUI() {
		setContentView(R.layout.login_layout);
		left_img.setVisibility(View.VISIBLE);
		left_img.setImageResource(R.drawable.back);
		title_text.setVisibility(View.VISIBLE);
		title_text.setText("用户登录");
	}

	@Override
	protected void initData() {
		aCache = GB.getCallBack().getGlobalAcache();
	}
}
