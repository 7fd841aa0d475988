/*
 * Resets a password in two steps on one screen. phone_layout takes the phone number; once right_tv
 * accepts it, layout shows the code and password inputs. The send-code button requests a code
 * through IUserMgr and, on success, starts a one-minute countdown that blocks repeat requests.
 * bt_red checks the code and both passwords and submits them with the user token. Back returns
 * from the second step to the first before it finishes the screen.
 */
package com.lanbeza.activity.user;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.base.LanbeZaBaseActivity;
import com.lanbeza.activity.utils.DialogUtils;
import com.lanbeza.activity.utils.ToastUtils;
import com.lanbeza.common.utils.HttpMgrUtils;
import com.lanbeza.common.utils.NetUtils;
import com.lanbeza.common.utils.StringUtils;
import com.lanbeza.loglic.service.ContextMgr;
import com.lanbeza.loglic.user.IUserMgr;

import java.util.HashMap;
import java.util.Map;

/**
 * 重置密码页面
 * 
 */
public class ForgetPwdActivity extends LanbeZaBaseActivity {

	@Bind(R.id.phone_layout) LinearLayout phone_layout;
	@Bind(R.id.layout) LinearLayout layout;
	@Bind(R.id.et_phone) EditText et_phone;
	@Bind(R.id.et_verification) EditText et_verification;
	@Bind(R.id.et_pwd_one) EditText et_pwd_one;
	@Bind(R.id.et_pwd_two) EditText et_pwd_two;
	@Bind(R.id.left_img) ImageView left_img;
	@Bind(R.id.bt_obtain_verification) Button bt_obtain_verification;
	@Bind(R.id.right_tv) TextView right_tv;
	@Bind(R.id.title_text) TextView title_text;
	
	private CountDownTimer timer;
	/**
	 * Countdown length in milliseconds: 1 * 60 * 1000 = 60000, one minute.
	 */
	private long time = 1 * 60 * 1000L;

	@OnClick({R.id.left_img, R.id.right_tv, R.id.bt_red,R.id.bt_obtain_verification})
	public void onClick(View v) {
		// All three inputs are read on every click, even for the back image, so each branch sees
		// the values as they are at click time.
		String phone = et_phone.getText().toString();//手机号
		String pwd = et_pwd_one.getText().toString();//新密码
		String phoneCode = et_verification.getText().toString();//验证码

		switch (v.getId()) {
		case R.id.left_img:
			// On the second step, back shows the phone step again instead of leaving. For example,
			// back from the code inputs returns to the phone number, and a second back finishes.
			if (layout.getVisibility() == View.VISIBLE) {
				phone_layout.setVisibility(View.VISIBLE);
				layout.setVisibility(View.GONE);
				return;
			}

			finish();
			break;
		case R.id.right_tv:
			// The step switch needs a non-empty, well-formed number and a network connection; each
			// failure shows its own message and keeps the phone step visible.
			if (StringUtils.isEmpty(phone)) {
				ToastUtils.showToastMessage("手机号码不能为空");
			} else {
				if (StringUtils.checkPhoneString(phone)) {
					if (!NetUtils.isConnected()) {
						DialogUtils.showAlertDialog(this);
					} else {
						phone_layout.setVisibility(View.GONE);
						layout.setVisibility(View.VISIBLE);
					}
				} else {
					ToastUtils.showToastMessage("手机号码输入有误");
				}
			}

			break;
		case R.id.bt_obtain_verification://获取验证码
			if (!NetUtils.isConnected()) {
				DialogUtils.showAlertDialog(this);
			} else {
				registerForVerification(phone);
			}
			break;
		case R.id.bt_red:
			// The code and the password must be non-empty, and et_pwd_two must repeat the password.
			if (!StringUtils.isEmpty(phoneCode)) {//判断验证码
				if (!StringUtils.isEmpty(pwd)) {
					if (!StringUtils.isEqual(pwd, et_pwd_two.getText().toString())) {
						ToastUtils.showToastMessage("两次输入密码不一致哟！");
					} else if (!NetUtils.isConnected()) {
						DialogUtils.showAlertDialog(this);
					} else {
						toUpdateUserInfo(phone,pwd,phoneCode);
					}
				} else {
					ToastUtils.showToastMessage("密码不能为空！");
				}
			} else {
				ToastUtils.showToastMessage("请输入验证码");
			}
			break;

		default:
			break;
		}

	}

	@Override
	protected void initUI() {
		setContentView(R.layout.forget_pwd_layout);

		title_text.setVisibility(View.VISIBLE);
		right_tv.setVisibility(View.VISIBLE);

		title_text.setText("重置密码");
		right_tv.setText("找回");
		right_tv.setBackgroundResource(R.drawable.text_white_border);
		right_tv.setTextColor(getResources().getColor(R.color.white));
		left_img.setImageResource(R.drawable.back);
	}

	@Override
	protected void initData() {
		
	}
	
	/**
	 * 更改数据的请求方法
	 * @param phone 手机号
	 * @param pwd 新密码
	 * @param phoneCode 验证码
	 */
	private void toUpdateUserInfo(String phone,String pwd, String phoneCode) {
		
		//参数
		Map<String, String> mParam = new HashMap<String, String>();
		mParam.put("phone", phone);
		mParam.put("newpassword", pwd);
		mParam.put("phoneCode", phoneCode);
		// token and code come from HttpMgrUtils for this context and are sent with both requests
		// in this class.
		mParam.put("token", HttpMgrUtils.getUserToken(this));
		mParam.put("code", HttpMgrUtils.getUserTokenCode(this));
		
		//修改密码的方法
		ContextMgr.getService(IUserMgr.class).userUpdataInfoPWD(mParam, new IUserMgr.TagResult() {
			
			@Override
			public void onResult(String tagCode) {
				// Only a result of 1 is handled; any other code leaves the screen as it is, with
				// no message.
				if (tagCode.equals("1")) {
					ToastUtils.showToastMessage("修改成功");
					// Submission comes from bt_red on the second step, so a visible layout closes
					// the screen; otherwise the screen switches to the second step.
					if (layout.getVisibility() == View.VISIBLE) {
						finish();
						return;
					} else {
						phone_layout.setVisibility(View.GONE);
						layout.setVisibility(View.VISIBLE);
					}
				} 
			}
		});
		
	}
	
	/**
	 * 请求验证码，成功后开始倒计时
	 * @param phoneNum 手机号
	 */
	private void registerForVerification(String phoneNum) {
		//参数
		Map<String, String> mParam = new HashMap<String, String>();
		mParam.put("phone", phoneNum);
		mParam.put("type", "regPwd");
		mParam.put("token", HttpMgrUtils.getUserToken(this));
		mParam.put("code", HttpMgrUtils.getUserTokenCode(this));
		
		//请求验证码
		ContextMgr.getService(IUserMgr.class).sendPhoneNumber(mParam, new IUserMgr.TagResult() {
			
			@Override
			public void onResult(String tagCode) {
				if (tagCode.equals("1")) {
					//开始倒计时
					initTimer();
				} 
				
			}
		});

	}
	
	/**
	 * 倒计时的方法
	 */
	private void initTimer() {
		// Ticks every 1000 ms for time ms. With 45000 ms left, the button shows 45 followed by the
		// seconds label, since millisUntilFinished / 1000 drops the remainder.
		timer = new CountDownTimer(time, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				// The button stays unclickable for the whole countdown, so no second code request
				// can start; onFinish restores clicking and the original label.
				bt_obtain_verification.setClickable(false);
				bt_obtain_verification.setText(millisUntilFinished / 1000 + "秒");
				
			}
			
			@Override
			public void onFinish() {
				bt_obtain_verification.setClickable(true);
				bt_obtain_verification.setText("获取验证码");
			}
		};
		
		timer.start();
	}
	
    @Override
    protected void onDestroy() {
    	// Cancelling stops ticks from updating the button after the activity is destroyed; timer
    	// is null when no code request has succeeded.
    	if (timer != null) {
    		timer.cancel();
		}
    	super.onDestroy();
    }

}
