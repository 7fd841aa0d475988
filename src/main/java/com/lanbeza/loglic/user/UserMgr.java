/*
 * Sends the user-account requests of IUserMgr over HTTP: login, registration, profile and password
 * updates, verification code, user task list, feedback, a page-visit statistic and the
 * registration id. Every method makes one HttpMgr.postString call whose path joins an HttpMgrUtils
 * type prefix with an endpoint constant, and passes an anonymous RequestCommon that overrides up
 * to three hooks. initPostParams copies the needed values into the outgoing parameter map,
 * hanleResponse turns the response text into the result type, and onResponse hands that result to
 * the caller's callback. The class keeps no fields of its own; the MgrFactory goes only to
 * BaseMgr.
 */
package com.lanbeza.loglic.user;

import com.alibaba.fastjson.JSON;
import com.lanbeza.common.http.HttpMgr;
import com.lanbeza.common.http.request.RequestCommon;
import com.lanbeza.common.log.Logger;
import com.lanbeza.common.utils.HttpMgrUtils;
import com.lanbeza.loglic.factory.MgrFactory;
import com.lanbeza.loglic.service.BaseMgr;
import com.lanbeza.model.TaskJsonBean;
import com.lanbeza.model.UserInfo;

import java.util.Map;

public class UserMgr extends BaseMgr implements IUserMgr {
    public UserMgr(MgrFactory mgrFactory) {
        super(mgrFactory);
    }


    /**
     * Forwards phone, password, token and code from the caller's map under the same keys; a key
     * missing from the map is put as null, since map.get returns null for it.
     */
    @Override
    public void userLogin(final Map<String, String> map, final UserInfoResult result) {
        HttpMgr.postString(HttpMgrUtils.TYPE_USERTASK + HttpMgrUtils.PATH_LOGIN, new RequestCommon<UserInfo>() {
            @Override
            public void initPostParams(Map<String, String> mParam) {
                mParam.put("phone", map.get("phone"));
                mParam.put("password", map.get("password"));
                mParam.put("token", map.get("token"));
                mParam.put("code", map.get("code"));

            }

            @Override
            public UserInfo hanleResponse(String response) {
                // The whole response body is parsed by fastjson into UserInfo, with no wrapper
                // object to unwrap, unlike the sign-in call in IntegralMgr.
                return JSON.parseObject(response, UserInfo.class);
            }

            @Override
            public void onResponse(UserInfo userInfo) {
                // A null callback is allowed: the request is still sent and its parsed result is
                // simply dropped.
                if (result != null) {
                    result.onResult(userInfo);
                }
            }
        });
    }

    /**
     * Same flow and UserInfo parsing as userLogin, with phoneCode sent in addition to phone,
     * password, token and code.
     */
    @Override
    public void userRegister(final Map<String, String> map, final UserInfoResult result) {

        HttpMgr.postString(HttpMgrUtils.TYPE_USERTASK + HttpMgrUtils.PATH_REGISTERED, new RequestCommon<UserInfo>() {
            @Override
            public void initPostParams(Map<String, String> mParam) {
                mParam.put("phone", map.get("phone"));
                mParam.put("password", map.get("password"));
                mParam.put("phoneCode", map.get("phoneCode"));
                mParam.put("token", map.get("token"));
                mParam.put("code", map.get("code"));

            }

            @Override
            public UserInfo hanleResponse(String response) {
                return JSON.parseObject(response, UserInfo.class);
            }

            @Override
            public void onResponse(UserInfo userInfo) {
                if (result != null) {
                    result.onResult(userInfo);
                }
            }
        });


    }

    /**
     * The name flag picks which single field is updated: true sends realName, false sends address,
     * never both. For example name=false with a map holding realName="A" and address="B" sends
     * address=B together with userId, token and code, and realName is not sent.
     */
    @Override
    public void userUpdataInfo(final boolean name, final Map<String, String> map, final TagResult result) {

        HttpMgr.postString(HttpMgrUtils.TYPE_USERTASK + HttpMgrUtils.PATH_UPDATEUSER, new RequestCommon<String>() {
            @Override
            public void initPostParams(Map<String, String> mParam) {
                if (name) {
                    mParam.put("realName", map.get("realName"));
                } else {
                    mParam.put("address", map.get("address"));

                }
                mParam.put("userId", map.get("userId"));
                mParam.put("token", map.get("token"));
                mParam.put("code", map.get("code"));

            }

            @Override
            public String hanleResponse(String response) {
                // The response is passed on as raw text; the caller must interpret it.
                return response;
            }

            @Override
            public void onResponse(String response) {
                if (result != null) {
                    result.onResult(response);
                }
            }
        });
    }

    /**
     * 获取验证码接口
     *
     * @param map
     * @param result
     */
    @Override
    public void sendPhoneNumber(final Map<String, String> map, final TagResult result) {

        // The type value is copied through as given; this method does not check or interpret it.
        HttpMgr.postString(HttpMgrUtils.TYPE_USERTASK + HttpMgrUtils.PATH_SENDPHONECODE, new RequestCommon<String>() {
            @Override
            public void initPostParams(Map<String, String> mParam) {
                mParam.put("phone", map.get("phone"));
                mParam.put("type", map.get("type"));
                mParam.put("token", map.get("token"));
                mParam.put("code", map.get("code"));

            }

            @Override
            public String hanleResponse(String response) {
                return response;
            }

            @Override
            public void onResponse(String response) {
                if (result != null) {
                    result.onResult(response);
                }
            }
        });

    }

    @Override
    public void getTaskListByUserIdFromNet(final Map<String, String> map, final TaskListResult result) {
        // Unlike the other calls here, the path uses the TYPE_TASK prefix and no token or code is
        // sent; paging values go as strings under currentPage and currentNumber.
        HttpMgr.postString(HttpMgrUtils.TYPE_TASK + HttpMgrUtils.PATH_USER_TASK, new RequestCommon<TaskJsonBean>() {
            @Override
            public void initPostParams(Map<String, String> mParam) {
                mParam.put("userId", map.get("userId"));
                mParam.put("currentPage", map.get("currentPage"));
                mParam.put("currentNumber", map.get("currentNumber"));

            }

            @Override
            public TaskJsonBean hanleResponse(String response) {
                // The body is parsed whole into TaskJsonBean, so the callback receives the bean
                // rather than a list.
                TaskJsonBean taskJsonBean = JSON.parseObject(response, TaskJsonBean.class);
                return taskJsonBean;
            }


            @Override
            public void onResponse(TaskJsonBean infos) {
                if (result != null) {
                    result.onResult(infos);
                }
            }


        });
    }


    @Override
    public void uploadUserFeedBackToService(final String userId, final String information, final String phone, final TagResult result) {
        // Takes its three values as separate arguments instead of a map, and sends them without
        // token or code.
        HttpMgr.postString(HttpMgrUtils.TYPE_USERTASK + HttpMgrUtils.PATH_FEED_BACK, new RequestCommon<String>() {
            @Override
            public void initPostParams(Map<String, String> mParam) {
                mParam.put("userId", userId);
                mParam.put("information", information);
                mParam.put("phone", phone);

            }

            @Override
            public String hanleResponse(String response) {
                return response;
            }

            @Override
            public void onResponse(String response) {
                if (result != null) {
                    result.onResult(response);
                }
            }
        });

    }

    @Override
    public void userUpdataInfoPWD(final Map<String, String> map, final TagResult result) {
        // The new password goes under the key newpassword, and phoneCode is sent with it; the
        // caller's map must use those exact key names.
        HttpMgr.postString(HttpMgrUtils.TYPE_USERTASK + HttpMgrUtils.PATH_RETRIEVEPWD, new RequestCommon<String>() {
            @Override
            public void initPostParams(Map<String, String> mParam) {
                mParam.put("token", map.get("token"));
                mParam.put("code", map.get("code"));
                mParam.put("phone", map.get("phone"));
                mParam.put("newpassword", map.get("newpassword"));
                mParam.put("phoneCode", map.get("phoneCode"));
            }

            @Override
            public String hanleResponse(String response) {
                return response;
            }

            @Override
            public void onResponse(String response) {
                if (result != null) {
                    result.onResult(response);
                }
            }
        });
    }

    /**
     * 统计进入我的中的页面
     */
    @Override
    public void statisticsActivity() {
        // Only hanleResponse is overridden, so this class adds no parameters and, with no
        // callback, the response text is not passed anywhere.
        HttpMgr.postString(HttpMgrUtils.TYPE_USERTASK + HttpMgrUtils.PATH_MYHAI, new RequestCommon<String>() {
            @Override
            public String hanleResponse(String response) {
                return response;
            }
        });
    }

    @Override
    public void saveRegistrationId(final String userId, final String token, final String code, final String registrationId) {
        // Like statisticsActivity, no callback is taken, so the response only ends up in the debug
        // log.
        HttpMgr.postString(HttpMgrUtils.TYPE_USERTASK + HttpMgrUtils.SAVE_REGISTRATIONID, new RequestCommon<String>() {
            @Override
            public void initPostParams(Map<String, String> postParams) {
                postParams.put("userId", userId);
                postParams.put("token", token);
                postParams.put("code", code);
                postParams.put("registrationId", registrationId);
            }

            @Override
            public String hanleResponse(String response) {
                Logger.debug("RegistrationId      " + response);
                return response;
            }
        });
    }
}
