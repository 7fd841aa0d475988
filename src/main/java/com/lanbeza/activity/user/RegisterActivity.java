/*
 * Lets a user register by phone number, with onClick dispatching the back, agreement, request-code
 * and register buttons. Requesting a code validates the phone and calls sendPhoneNumber, and a "1"
 * reply starts a 60-second countdown that locks the code button. Registering checks that both
 * passwords match, then calls userRegister; on success it caches the user id and JSON user info in
 * the shared ACache, saves the push registration id, returns RESULT_OK and closes. Both requests
 * need a network connection, otherwise an alert dialog is shown.
 */
package com.lanbeza.activity.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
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
 * 用户注册界面
 */
public class RegisterActivity extends LanbeZaBaseActivity {

	@Bind(R.id.left_img) ImageView left_img;
	@Bind(R.id.title_text) TextView title_text;
	@Bind(R.id.et_pwd_two) EditText et_pwd_two; // 再输入密码
	@Bind(R.id.et_pwd_one) EditText et_pwd_one; // 输入密码
	@Bind(R.id.bt_obtain_verification) Button bt_obtain_verification;   // 获取验证码按钮
	@Bind(R.id.et_verification) EditText et_verification;   // 验证码
	@Bind(R.id.et_phone)EditText et_phone;    // 手机号码
	/**
	 * Countdown for the code button, created on each successful code request and cancelled in
	 * onDestroy.
	 */
	private CountDownTimer timer;
	/**
	 * Shared cache from GB, assigned in initData; the registration callback writes to it, so
	 * initData must have run before a registration reply arrives.
	 */
	private ACache aCache;
	private long time = 60000;  //倒计时   60秒

	@OnClick({R.id.explain,R.id.left_img,R.id.bt_red,R.id.bt_obtain_verification})
	public void onClick(View v) {
		// All four inputs are read on every click, whichever button was pressed; only the
		// request-code and register branches use them.
		String phone  = et_phone.getText().toString();
		String pwd1 = et_pwd_one.getText().toString();
		String pwd2 = et_pwd_two.getText().toString();
		String phoneCode = et_verification.getText().toString();
		switch (v.getId()) {
		case R.id.left_img:             // 返回
			finish();
			break;
		case R.id.bt_obtain_verification: // 获取验证码
			if(!StringUtils.isEmpty(phone)){
				if(StringUtils.checkPhoneString(phone)){
					if(!NetUtils.isConnected()){
						DialogUtils.showAlertDialog(RegisterActivity.this);
					}else{
						registerForVerification(phone);   //请求验证码
					}
				}else{
					ToastUtils.showToastMessage("手机号码输入有误");
				}
			}else{
				ToastUtils.showToastMessage("手机号码不能为空");
			}
			break;
		case R.id.explain:                 //阅读协议
			if(!NetUtils.isConnected()){
				DialogUtils.showAlertDialog(RegisterActivity.this);
			}else{
				Bundle bundle = new Bundle();
				// The agreement screen receives this activity's class name under "ClassName".
				bundle.putString("ClassName",getClass().getName());
				JumperUtils.JumpTo(RegisterActivity.this, ExplainActivity.class,bundle);
			}
			break;
		case R.id.bt_red:                 //注册
			// Only the passwords are checked here; phone and phoneCode go to the server as typed.
			if (!StringUtils.isEmpty(pwd1)) {
				if (!StringUtils.isEmpty(pwd2)) {
					if (StringUtils.isEqual(pwd1, pwd2)) {  // 判断两次输入的密码是否相同
						if (!NetUtils.isConnected()) {
							DialogUtils.showAlertDialog(RegisterActivity.this);
						} 
						else {
							toRegister(phone, pwd1, phoneCode);  //去注册
						}
					} else {
						ToastUtils.showToastMessage("两次输入密码不一致哟！");
					}
				} else {
					ToastUtils.showToastMessage("请输入确认密码");
				}
			} else {
				ToastUtils.showToastMessage("请输入密码");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 用户注册
	 * 
	 * @param phone
	 * @param pwd1
	 * @param phoneCode
	 */
	private void toRegister(final String phone, String pwd1, String phoneCode) {
		final String token = HttpMgrUtils.getUserToken(RegisterActivity.this);
		final String code = HttpMgrUtils.getUserTokenCode(RegisterActivity.this);
		// Fetched before the request so the success callback can hand it to saveRegistrationId; a
		// null id skips that call.
		final String registrationId = JPushInterface.getRegistrationID(RegisterActivity.this);
		Map<String, String> mParam = new HashMap<String, String>();
		mParam.put("phone", phone);    // 账号
		mParam.put("password", pwd1);  // 密码
		mParam.put("phoneCode", phoneCode);  //手机验证码
		mParam.put("token", token);
		mParam.put("code", code);
		ContextMgr.getService(IUserMgr.class).userRegister(mParam,new IUserMgr.UserInfoResult() {
			@Override
			public void onResult(UserInfo userInfo) {
				ToastUtils.showToastMessage("注册成功！");
				// UpdateUserInfoActivity later reads this cached userId back as a string for its
				// update request.
				aCache.put("userId", userInfo.getId());
				aCache.put("userInfo", JSON.toJSONString(userInfo));
				if (registrationId != null) {
					ContextMgr.getService(IUserMgr.class).saveRegistrationId(userInfo.getId(), token, code,registrationId);
				}
				setResult(RESULT_OK); //设置结果码，一定要设置为RESULT_OK（等于-1）才能获得回调结果
				finish(); //销毁注册页面
			}
		});
	}
	
	/**
	 * 注册请求手机验证码
	 * 
	 * @param phoneNo
	 */
	private void registerForVerification(String phoneNo) {
		Map<String, String> mParam = new HashMap<String, String>();
		mParam.put("phone", phoneNo);       //手机号码
		mParam.put("type", "reg");
		mParam.put("token", HttpMgrUtils.getUserToken(RegisterActivity.this));
		mParam.put("code", HttpMgrUtils.getUserTokenCode(RegisterActivity.this));
		ContextMgr.getService(IUserMgr.class).sendPhoneNumber(mParam,new IUserMgr.TagResult() {
			@Override
			public void onResult(String tagCode) {
				// The service reports success as the string "1"; any other value is shown to the
				// user as the error text.
				if (tagCode.equals("1")) {     // 返回标示
					initTimer();     //验证码时间器
				} 
				else {
					ToastUtils.showToastMessage(tagCode);
				}
			}
		});
	}

	// 倒计时60秒
	private void initTimer() {
		// Counts down time (60000 ms) in 1000 ms ticks, and each tick shows whole seconds left by
		// integer division, e.g. 42500 ms left shows "42秒"; the button stays unclickable until
		// onFinish restores it.
		timer = new CountDownTimer(time, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				bt_obtain_verification.setClickable(false);
				bt_obtain_verification.setText(millisUntilFinished / 1000 + "秒");
			}

			@Override
			public void onFinish() {
				bt_obtain_verification.setClickable(true);
				bt_obtain_verification.setText("获取验证码");
			}
		}.start();
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops pending ticks from updating the button once the activity is destroyed;
		// timer is null if no code was ever requested.
		if(timer!=null){
			timer.cancel();
		}
		super.onDestroy();
	}

	@Override
	protected void initUI() {
		setContentView(R.layout.registered_layout);
		left_img.setVisibility(View.VISIBLE);
		left_img.setImageResource(R.drawable.back);
		title_text.setVisibility(View.VISIBLE);
		title_text.setText("用户注册");
	}

	@Override
	protected void initData() {
		aCache = GB.getCallBack().getGlobalAcache();
	}
}
