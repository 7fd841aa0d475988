/*
 * Holds the server base address and the controller prefixes and endpoint names that request code
 * joins into request paths. It also has helpers that derive a per-device token from the phone's
 * device identifier. Endpoints are split into TYPE_ controller prefixes and PATH_ action names,
 * and callers join one of each, as GoodsMgr does with TYPE_GOODS and PATH_GOODS. getUserTokenCode
 * builds on getUserToken, so both need a Context that can reach the telephony system service.
 */
package com.lanbeza.common.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Map;

public class HttpMgrUtils {

	/**
	 * This field is not final, so any code can reassign the base address at run time; the TYPE_
	 * and PATH_ constants carry no host of their own.
	 */
	public static String HTTP_URL = "http://203.0.113.10:7080/app/";
	
	/**
	 * These first action names have no controller prefix of their own in this class.
	 */
	public static final String PATH_LOGIN = "login.do";
	public static final String SHOW_POINT = "showPointOrNot.do";
	public static final String PATH_REGISTERED = "registered.do";
	public static final String PATH_SENDPHONECODE = "sendPhoneCode.do";
	public static final String PATH_UPDATEUSER = "updateUser.do";
	public static final String PATH_RETRIEVEPWD = "retrievePwd.do";
	public static final String PATH_POINT_GOODS = "findPointGoodsInfo.do";
	public static final String PATH_PRIZE = "getPrize.do";

	
	/** 任务接口 **/
	public static final String TYPE_TASK = "taskInfoController/";
	/**
	 * Joined after TYPE_TASK this gives taskInfoController/findTaskList.do, and each PATH_ name
	 * under a TYPE_ prefix follows the same pattern.
	 */
	public static final String PATH_TASK_SQUARE = "findTaskList.do";
	
	public static final String PATH_GOODSINFO_TASK = "findGoodsTask.do";
	public static final String PATH_SIMILARITY_TASK = "findSimilarityTaskList.do";
	public static final String PATH_TASK_GOODS = "findTaskGoodsList.do";
	
	public static final String PATH_TASK_INFO = "findTaskInfo.do";
	public static final String PATH_TASK_INTRODUCE = "taskIntroduce.do";
	

	/** 用户任务接口 **/
	public static final String TYPE_USERTASK = "userTaskController/";
	public static final String PATH_USER_TASK = "findUserTaskList.do";
	
	public static final String PATH_ORDER_LIST = "findOrderList.do";
	
	
	/** 图片接口 **/
	public static final String TYPE_PICTURE = "pictureController/";
	public static final String PATH_MYHAI = "myHai.do"; 			// 我的hai币规则

	
	/** 首页接口 **/
	public static final String TYPE_MAIN = "appHomePageController/";
	public static final String PATH_INDEX = "loadHomePageInfo.do";

	
	/** 主题接口 **/
	public static final String TYPE_THEME = "themeInfoController/";
	public static final String PATH_THEME = "findThemeList.do";
	public static final String PATH_THEME_INFO = "findThemeInfo.do";



	/** 商品接口 **/
	public static final String TYPE_GOODS = "goodsController/";
	public static final String PATH_GOODS = "findGoodsList.do";

	public static final String PATH_GOODSINFO = "findGoodsInfo.do";
	public static final String PATH_GOODSINFO_PICDETAILS = "findGoodsPicDtailList.do";
	
	public static final String PATH_COLLECTION_QUERY = "findGoodsOrTaskCollection.do";			//查询用户分类数据状态
	public static final String PATH_UPDATE_COLLECTION = "updateCollection.do";					//修改用户分类收藏状态
	
	public static final String PATH_CLASSIFY_GOODS = "findGoodsCategoryList.do";
	public static final String PATH_GOODS_SEARCH = "searchList.do";
	public static final String PATH_CLEAR_RECENT_SEARCH = "clearRecentSearch.do";							//清除最近搜索记录
	
	
	/** 订单接口 **/
	public static final String TYPE_ORDER = "orderInfoController/";
	/**
	 * This holds the same string as PATH_ORDER_INFO, so both constants name one action.
	 */
	public static final String PATH_GET_PRIZE = "findOrderInfo.do";
	public static final String ORDER_POINT = "cancelOrderByPoint.do";
	public static final String PATH_ORDER_INFO = "findOrderInfo.do";
	
	/** 积分接口 **/
	public static final String TYPE_CREDITS = "userCreditsController/";
	public static final String PATH_CREDITS_INFO = "loadUserCreditsInfo.do";				//	积分汇总
	public static final String PATH_CREDITS_ORDER_LIST = "loadCreditsOrderList.do";			//	积分消耗详情
	public static final String PATH_CREDITS_SAVE_ORDER = "saverOrder.do";					//	积分订单接口
	public static final String PATH_SIGN_IN  = "addCreditsByDailySign.do"; 					//	每日签到
	
	/** 用户接口 **/
	public static final String TYPE_VISIT = "visitController/";
	public static final String PATH_DAILY_VISIT_NUM = "countDailyVisitNum.do";			//	充值插入用户页面访问量
	public static final String PATH_USER_VISIT_NUM = "countUserVisitNum.do";				//	充值插入拉新页面访问量
	
	public static final String SAVE_REGISTRATIONID = "saveRegistrationId.do";							// 保存REGISTRATIONID
	public static final String PATH_INTEGRAL_LOGIN = "integralLogin.do";							//登陆，返回登陆状态
	
	
	/** 反馈接口 **/
	public static final String PATH_FEED_BACK = "sendInformation.do";
	
	/**链接跳转用户登陆数据**/
	public static String URL_PAY = "http://www.shop.example/webpage/task/taskPlay.html";
	
	private static final Map<String, String> gServicesMap = new HashMap<String, String>();
	
	/**
	 * Returns TelephonyManager's device identifier unchanged; on Android this call needs the
	 * phone-state permission, and the Context must be able to supply the telephony system service.
	 */
	public static final String getUserToken(Context context){
		TelephonyManager phoneMgr=(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		
		return phoneMgr.getDeviceId();
	}
	
	/**
	 * Appends a fixed suffix to the device identifier and passes the text to EncryptUtils.md5, so
	 * one device always yields the same code; by Java string concatenation, a null identifier
	 * becomes the text null before the suffix.
	 */
	public static final String getUserTokenCode(Context context){
		return EncryptUtils.md5(getUserToken(context) + "Dline");
	}

	
}
