/*
 * Edits one user field, the nickname or the address, chosen by the "UpdateKey" intent extra:
 * "name" selects the nickname and any other value the address. initData fills the text box from
 * the cached UserInfo and installs listeners that trim over-long or disallowed input and manage
 * the clear icon. Saving sends the value through userUpdataInfo, updates the in-memory UserInfo,
 * writes it as JSON to the shared ACache under "userInfo" and closes. An empty value or no network
 * stops the save with a message.
 */
package com.lanbeza.activity.user;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lanbeza.Activitys.R;
import com.lanbeza.activity.base.LanbeZaBaseActivity;
import com.lanbeza.activity.utils.DialogUtils;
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
 * 修改用户   地址  昵称
 */
public class UpdateUserInfoActivity extends LanbeZaBaseActivity {
	
	@Bind(R.id.right_tv) TextView right_tv;
	@Bind(R.id.et_value) EditText et_value;
	@Bind(R.id.left_img) ImageView left_img;
	@Bind(R.id.iv_clear) ImageView clear;
	@Bind(R.id.title_text) TextView title_text;
	private ACache aCache;
	/**
	 * UserInfo from GB, edited in place on save and serialized back into the cache.
	 */
	private UserInfo userInfo;
	private String name;
	private String address;
	/**
	 * Value of the "UpdateKey" extra, compared to "name" in the save, the request and the text
	 * watcher to choose nickname or address.
	 */
	private String updateKey;	
	
	@OnClick({ R.id.left_img,R.id.right_tv})
	public void OnClickListener(View v) {
		switch (v.getId()) {
		case R.id.left_img:         //返回
			finish();
			break;
		case R.id.right_tv:         //保存
			if(!NetUtils.isConnected()){
				DialogUtils.showAlertDialog(UpdateUserInfoActivity.this);
			}else{
				if(StringUtils.isEqual(updateKey, "name")){
					name = et_value.getText().toString();
					if(StringUtils.isEmpty(name)){
						clear.setVisibility(View.GONE);
						ToastUtils.showToastMessage("昵称不能为空");
						// break leaves the switch, skipping the cache write and finish, so the
						// screen stays open for correction.
						break;
					}else{
						// The UserInfo and cache updates below do not depend on the TagResult
						// reply; they run as soon as the request call returns.
						upDataUserInfo(name,true);  //true  修改昵称
						userInfo.setName(name);
					}
				}else{
					address = et_value.getText().toString();
					if(StringUtils.isEmpty(address)){
						ToastUtils.showToastMessage("地址不能为空");
						break;
					}else{
						upDataUserInfo(address,false);   //false   修改地址
						userInfo.setAddress(address);
					}
				}
				aCache.put("userInfo", JSON.toJSONString(userInfo));
				finish();
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * 提交修改后的信息到服务器
	 * @param value
	 */
	private void upDataUserInfo(String value,final boolean tag) {
		Map<String, String> mParam = new HashMap<String, String>();
		mParam.put("token", HttpMgrUtils.getUserToken(UpdateUserInfoActivity.this));
		// The server identifies the user by the cached userId plus the token and code pair.
		mParam.put("userId", aCache.getAsString("userId"));
		mParam.put("code", HttpMgrUtils.getUserTokenCode(UpdateUserInfoActivity.this));
		if(StringUtils.isEqual(updateKey, "name")){  // 如果是 姓名  
			mParam.put("realName", value);
		}else{  // 如果是 地址
			mParam.put("address", value);
		}
		// tag is passed through to the service: true for a nickname change and false for an
		// address change, matching updateKey.
		ContextMgr.getService(IUserMgr.class).userUpdataInfo(tag,mParam, new IUserMgr.TagResult() {
			@Override
			public void onResult(String tagMessage) {
				if(StringUtils.isEqual(tagMessage, "1")){
					ToastUtils.showToastMessage("修改成功！");
					finish();
				}else{
					ToastUtils.showToastMessage(tagMessage);
				}
			}
		});
	}

	@Override
	protected void initUI() {
		setContentView(R.layout.user_nick_name);
		title_text.setVisibility(View.VISIBLE);  //显示中间标题
		right_tv.setVisibility(View.VISIBLE);  // 显示右边标题
		right_tv.setText("保存");
		right_tv.setTextColor(Color.WHITE);
		right_tv.setBackgroundResource(R.drawable.text_white_border);   // 设置描边
	}

	@Override
	protected void initData() {
		aCache = GB.getCallBack().getGlobalAcache();
		userInfo = GB.getCallBack().getUserInfo();
		// getExtras() is dereferenced directly, so the launching intent must carry extras with
		// "UpdateKey".
		updateKey = getIntent().getExtras().getString("UpdateKey"); 
		et_value.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // When delete is pressed and the box is already empty, the clear icon is
                    // hidden; returning false lets the edit text still handle the key.
                    if(keyCode == KeyEvent.KEYCODE_DEL){
                            if(et_value.getText().toString().equals("")){
                                    clear.setVisibility(View.INVISIBLE);
                            }
                    }
                    return false;
            }
		});
		clear.setOnClickListener(new View.OnClickListener() {    // 清除x区
             @Override
             public void onClick(View v) {
                     et_value.setText("");
                     clear.setVisibility(View.INVISIBLE);
             }
		});
		if(StringUtils.isEqual(updateKey, "name")){    // 昵称
			title_text.setText("修改昵称");
			if(!StringUtils.isEmpty(userInfo.getName())){
				et_value.setText(userInfo.getName());
				et_value.setSelection(et_value.getText().length());
        		et_value.requestFocus();
				clear.setVisibility(View.VISIBLE);
			}else{
				et_value.setHint("请输入昵称");
			}
		}else{  //地址
			title_text.setText("修改地址");
			// A non-null address is put in the box and shows the clear icon even when it is an
			// empty string; the hint is set only when StringUtils.isEmpty accepts the address.
			if(userInfo.getAddress()!=null){
				et_value.setText(userInfo.getAddress());
				clear.setVisibility(View.VISIBLE);
			}
			if(!StringUtils.isEmpty(userInfo.getAddress())){
				et_value.setSelection(et_value.getText().length());
			}else{
				et_value.setHint("请输入地址");
			}
		}
		et_value.setOnClickListener(new View.OnClickListener() {   // 点击文本框后光标可见
            @Override
            public void onClick(View v) {
                    et_value.setCursorVisible(true);
            }
		});
        et_value.addTextChangedListener(new TextWatcher() {   // 控制输入内容不能超过8个字符或者30个字符
             @Override
             public void onTextChanged(CharSequence s, int start, int before, int count) {
                     if(StringUtils.isEqual(updateKey, "name")){    // 校验昵称
                    	 name = et_value.getText().toString();
                    	 if(StringUtils.isEmpty(name)){
                    		 return;
                    	 }else{
            				// Over the limit, the character just before the cursor (normally the
            				// one just typed) is deleted, e.g. with the cursor at 9 after a ninth
            				// character, delete(8, 9) removes it; that edit runs this watcher
            				// again.
            				if(StringUtils.length(name)>8){   // 判断字符串长度不超过8
            					int index= et_value.getSelectionStart();
            					Editable edit = et_value.getText();
            					edit.delete(index -1, index);
            					ToastUtils.showToastMessage("昵称不能超过8个字符");
            					return;
            				}else{
            					// isRegExName decides the allowed characters, and a rejected
            					// character is removed the same way as an over-long one.
            					if(!StringUtils.isRegExName(name)){
            						int index= et_value.getSelectionStart();
        							Editable edit = et_value.getText();
        							edit.delete(index -1, index);
        							ToastUtils.showToastMessage("昵称只能由数字、字母、汉字及下划线组成");
            						return;
            					}
            				}
                    	 }
                     }else{                          // 校验地址
                    	 address = et_value.getText().toString();
                    	 if(StringUtils.isEmpty(address)){
                    		 return;
                    	 }else{
            				if(StringUtils.length(address)>30){   // 判断字符串长度不超过30
            					int index= et_value.getSelectionStart();
            					Editable edit = et_value.getText();
            					edit.delete(index -1, index);
            					ToastUtils.showToastMessage("地址不能超过30个字符");
            					return;
            				}else{
            					if(!StringUtils.isRegExName(address)){
            						int index= et_value.getSelectionStart();
            						Editable edit = et_value.getText();
            						edit.delete(index -1, index);
            						ToastUtils.showToastMessage("地址只能由数字、字母、汉字及下划线组成");
            						return;
            					}
            				}
                    	 }
                     }
                	 // Reached only for non-empty text that passes both checks; it writes UserInfo
                	 // unchanged, since the typed value is not stored in it until save.
                	 aCache.put("userInfo", JSON.toJSONString(userInfo));
             }	
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
			public void afterTextChanged(Editable s) {
				try {
					// Text that parses as an int leaves the icon's visibility as it was; anything
					// else, including empty text, throws and shows the clear icon.
					Integer.parseInt(et_value.getText().toString());  // 不是纯数字就显示 x
				} catch (Exception e) {
					clear.setVisibility(View.VISIBLE);
				}
				// The listener is removed while the text is set back so setText does not re-enter
				// this watcher; then the cursor moves to the end and the watcher is added again.
				et_value.removeTextChangedListener(this);
				et_value.setText(s);
				et_value.setSelection(et_value.getText().length());
				et_value.addTextChangedListener(this);
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
