/*
 * Collects user feedback. The submit button checks the network, asks for confirmation, validates
 * the content and the phone number, and sends both with the current user id through the IUserMgr
 * service; the screen closes when the service answers 1. The back image finishes the screen.
 */
package com.lanbeza.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.base.LanbeZaBaseActivity;
import com.lanbeza.activity.utils.DialogUtils;
import com.lanbeza.activity.utils.ToastUtils;
import com.lanbeza.common.global.GB;
import com.lanbeza.common.utils.NetUtils;
import com.lanbeza.common.utils.StringUtils;
import com.lanbeza.loglic.service.ContextMgr;
import com.lanbeza.loglic.user.IUserMgr;

/**
 * 意见反馈页面
 */
public class FeedBackActivity extends LanbeZaBaseActivity {

	
	@Bind(R.id.title_text)
	TextView title_text;
	
	@Bind(R.id.left_img)
	ImageView left_img;
	
	@Bind(R.id.feedback_text)
	EditText feedback_text;
	
	@Bind(R.id.feedback_btn)
	Button feedback_btn;
	
	@Bind(R.id.feedback_phone)
	EditText feedback_phone;
	
	@OnClick({R.id.feedback_btn,R.id.left_img})
	public void OnClickListener(View v) {
		switch (v.getId()) {
		//验证
		case R.id.feedback_btn:
			// Without a connection only the network alert is shown, and no confirmation dialog
			// opens.
			if (!NetUtils.isConnected()) {
				DialogUtils.showAlertDialog(this);
			} else {
				userFeedDialog();
			}
			break;
		case R.id.left_img:
			finish();
			break;
		default:
			break;
		}
	}
	
	/**
	 * 弹出提示框
	 */
	private void userFeedDialog() {
		// Nothing is submitted until the confirm button is pressed; the cancel handler adds no
		// action of its own.
		DialogUtils.showAlertDialog(this, "提示", "您确认本次操作吗？", "取消", new View.OnClickListener() {
			
			/**
			 * 点击取消按钮的事件
			 */
			@Override
			public void onClick(View v) {
			}
		}, "确认", new View.OnClickListener() {
			
			/**
			 * 点击确定按钮的事件，提交反馈数据
			 */
			@Override
			public void onClick(View v) {
				//调用反馈方法
				userFeed();
			}
		});
		
	}
	
	
	/**
	 * 提交反馈的方法
	 */
	public void userFeed() {
		//获取内容
		String context = feedback_text.getText().toString();
		// Checks run in order: both fields must be non-empty, then the phone format must pass,
		// then the content must have no special characters. The first failure shows its toast and
		// stops.
		String phone = feedback_phone.getText().toString();
		//判断
		if (!StringUtils.isEmpty(context) && !StringUtils.isEmpty(phone)) {
			//判断手机号是否正确
			if (!StringUtils.checkPhoneString(phone)) {
				ToastUtils.showToastMessage("请填写正确的手机号码！");
			} else {
				//判断是否有特殊字符
				if (!StringUtils.hasNoSpecialCharacters(context)) {
					ToastUtils.showToastMessage("输入信息不能包含特殊字符！");
				} else {
					//调用提交用户反馈的方法
					userFeedBack(context,phone);
				}
			}
			
		} else {
			ToastUtils.showToastMessage("意见反馈或者手机号码不能为空！");
		}
	}

	/**
	 * 上传到服务器的方法
	 * @param context 反馈内容
	 */
	private void userFeedBack(String context,String phone) {
		//获取到用户Id
		String userId = GB.getCallBack().getUserID();
		
		// The user id is read from the global callback at submit time, and the result arrives
		// later through TagResult.
		ContextMgr.getService(IUserMgr.class).uploadUserFeedBackToService(userId,context, phone, new IUserMgr.TagResult() {
			
			@Override
			public void onResult(String tagCode) {
				// A code of 1 means success and closes the screen; any other value is shown to the
				// user as the toast text.
				if (tagCode.equals("1")) {
					ToastUtils.showToastMessage("反馈成功！");
					finish();
				} else {
					ToastUtils.showToastMessage(tagCode);
				}
			}
		});
	}

	@Override
	protected void initUI() {
		setContentView(R.layout.feedback_layout);
		title_text.setVisibility(View.VISIBLE);
		title_text.setText("意见反馈");
	}

	@Override
	protected void initData() {
		
	}

}
