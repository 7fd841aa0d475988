/*
 * Collects a recipient name, phone and address, plus an optional remark, and submits them either
 * as a prize claim or as a goods exchange, depending on which screen opened it. initData reads
 * "ClassName" and "taskId" from the intent extras. The submit click validates the inputs, then
 * calls getPrize when ClassName equals TaskDetailsActivity's class name and saveOrder otherwise.
 * Both requests send the user id, token, token code and a millisecond timestamp. The screen closes
 * only when the result code is "1"; any other code is shown as a toast.
 */
package com.lanbeza.activity.user.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.base.LanbeZaBaseActivity;
import com.lanbeza.activity.task.TaskDetailsActivity;
import com.lanbeza.activity.user.ExplainActivity;
import com.lanbeza.activity.utils.JumperUtils;
import com.lanbeza.activity.utils.ToastUtils;
import com.lanbeza.common.global.GB;
import com.lanbeza.common.log.Logger;
import com.lanbeza.common.utils.HttpMgrUtils;
import com.lanbeza.common.utils.StringUtils;
import com.lanbeza.loglic.service.ContextMgr;
import com.lanbeza.loglic.user.IUserMgr;
import com.lanbeza.loglic.user.integral.IIntegralMgr;
import com.lanbeza.loglic.user.order.IOrderMgr;

import java.util.HashMap;
import java.util.Map;

public class GetPrizeActivity extends LanbeZaBaseActivity{
	
	@Bind(R.id.left_img)ImageView left_img;

	@Bind(R.id.prize_btn) Button prize_btn;		
	@Bind(R.id.prize_name) EditText prize_name;		
	@Bind(R.id.prize_phone) EditText prize_phone;		
	@Bind(R.id.prize_address)EditText prize_address;
	@Bind(R.id.prize_declaration) TextView prize_declaration;
	@Bind(R.id.title_text) TextView title_text;
	@Bind(R.id.prize_remark) EditText prize_remark;
	/**
	 * Class name of the screen that opened this one, read from the "ClassName" extra. It picks
	 * between getPrize and saveOrder.
	 */
	private String className ;
	/**
	 * Id taken from the "taskId" extra. getPrize sends it as "taskId" and saveOrder sends it as
	 * "gId".
	 */
	private String taskId ;
	
	@Override
	protected void initUI() {
		setContentView(R.layout.get_prize);
		title_text.setVisibility(View.VISIBLE);
		title_text.setText("领取奖品");
	}

	@Override
	protected void initData() {
		// When the intent carries no extras, getExtras() returns null and the call throws. The
		// exception is only logged, so className and taskId both stay null.
		try {
			className = getIntent().getExtras().getString("ClassName");
			taskId =getIntent().getExtras().getString("taskId");
		} catch (Exception e) {
			Logger.debug("className :" + className + "taskId : " + taskId);
			e.printStackTrace();
		}
	}

	@OnClick({R.id.prize_declaration,R.id.prize_btn,R.id.left_img})
	public void OnClickListener(View v){
		switch (v.getId()) {
		case R.id.left_img:
			finish();
			break;
		case R.id.prize_declaration:
			// Passes this activity's class name under "ClassName", the same key this screen reads
			// from its own extras.
			Bundle bundle = new Bundle();
			bundle.putString("ClassName",this.getClass().getName());
			JumperUtils.JumpTo(this, ExplainActivity.class, bundle);
			break;
		case R.id.prize_btn:
			// Name and address must pass hasNoSpecialCharacters before any request is sent; the phone
			// is only checked for emptiness.
			boolean testName = StringUtils.hasNoSpecialCharacters(prize_name.getText().toString());
			boolean testAddress = StringUtils.hasNoSpecialCharacters(prize_address.getText().toString());
			StringUtils.hasNoSpecialCharacters(prize_remark.getText().toString());
			// Name, address and phone must be non-empty, while the remark may be blank. A field
			// holding only spaces is not empty under isEmpty() and passes this check.
			if(prize_name.getText().toString().isEmpty() || prize_address.getText().toString().isEmpty() || prize_phone.getText().toString().isEmpty()) {
				ToastUtils.showToastMessage("输入信息不能为空");
			} else {
				if(testName && testAddress) {
					// For example, with className set to TaskDetailsActivity's class name the
					// request goes to getPrize. With any other value, including null from missing
					// extras, the outcome rests on StringUtils.isEqual.
					if(StringUtils.isEqual(className, TaskDetailsActivity.class.getName())) {
						getPrize(prize_name.getText().toString(),prize_phone.getText().toString(),prize_address.getText().toString());
					} else {
						saveOrder(prize_name.getText().toString(),prize_phone.getText().toString(),prize_address.getText().toString());
					}
				} else {
					ToastUtils.showToastMessage("输入信息不能包含特殊字符");
				}
			}
			break;
		}	
	}
	/** 该方法中传入用户的收件联系人，联系电话，收件地址，然后获取奖品 */
	private void getPrize(String name, String phone, String address) {
		 // Request parameters for IOrderMgr.getPrizeFromNet. Unlike saveOrder, it uses
		 // "userId"/"taskId" keys, sends source "3" and sends no remark.
		 Map<String, String> map = new HashMap<String, String>();
		 map.put("userId", GB.getCallBack().getUserID());
		 map.put("taskId", taskId);
		 map.put("userName",name);
		 map.put("phone", phone);
		 map.put("address", address);
		 map.put("timeStamp", String.valueOf(System.currentTimeMillis()));
		 map.put("token", HttpMgrUtils.getUserToken(this));
		 map.put("code", HttpMgrUtils.getUserTokenCode(this));
		 map.put("source", "3");
		 ContextMgr.getService(IOrderMgr.class).getPrizeFromNet(map, new IOrderMgr.TagResult() {
			@Override
			public void onResult(String tagCode) {
				// "1" is the success code. Any other tagCode is shown to the user as the toast
				// text, and the screen stays open so the input can be corrected and sent again.
				if(tagCode.equals("1")) {
					ToastUtils.showToastMessage("领取成功！");
					finish();
				} else {
					ToastUtils.showToastMessage(tagCode);
				}
			}
		});
	}
	/** 兑换商品 */
	private void saveOrder(String name, String phone, String address) {
		// Request parameters for IIntegralMgr.saveGoodsOrder. Unlike getPrize, it uses "uId"/"gId"
		// keys, sends source "2" and adds the remark text.
		Map<String, String> map = new HashMap<String, String>();
		map.put("uId", GB.getCallBack().getUserID());
		map.put("gId", taskId);
		map.put("userName", name);
		map.put("phone", phone);
		map.put("address", address);
		map.put("timeStamp", String.valueOf(System.currentTimeMillis()));
		map.put("token", HttpMgrUtils.getUserToken(this));
		map.put("code", HttpMgrUtils.getUserTokenCode(this));
		map.put("source", "2");
		map.put("remark", prize_remark.getText().toString());
		// The callback is typed IUserMgr.TagResult, but its handling matches getPrize: close on
		// "1", otherwise show the code.
		ContextMgr.getService(IIntegralMgr.class).saveGoodsOrder(map, new IUserMgr.TagResult() {
			@Override
			public void onResult(String tagCode) {
				if(tagCode.equals("1")) {
					ToastUtils.showToastMessage("领取成功！");
					finish();
				} else {
					ToastUtils.showToastMessage(tagCode);
				}
			}
		});
	}
}
