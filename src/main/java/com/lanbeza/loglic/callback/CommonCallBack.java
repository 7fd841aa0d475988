/*
 * Empty onResult overloads let subclasses override only the int or JSON form.
 */
package com.lanbeza.loglic.callback;

import com.alibaba.fastjson.JSONObject;

public class CommonCallBack
{
	// 获取公共返回值接口
	public void onResult(int ret)
	{
	};

	public void onResult(JSONObject result)
	{
	};
}
