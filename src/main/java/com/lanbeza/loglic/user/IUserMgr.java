package com.lanbeza.loglic.user;

import com.lanbeza.model.OrderInfo;
import com.lanbeza.model.TaskJsonBean;
import com.lanbeza.model.UserInfo;

import java.util.List;
import java.util.Map;

/**
 * Callback-style contract for user account requests; every method returns at once and delivers its
 * outcome through the supplied result interface.
 */
public interface IUserMgr {
    /**
     * 用户登录
     *
     * @param map
     * @param result
     */
    public void userLogin(Map<String, String> map, UserInfoResult result);

    /**
     * 用户登录结果返回
     */
    public interface UserInfoResult {
        /**
         * Receives the parsed user object, or whatever the JSON parser produced for the response
         * body.
         */
        public void onResult(UserInfo userInfo);
    }

    /**
     * 用户注册
     *
     * @param map
     * @param result
     */
    public void userRegister(Map<String, String> map, UserInfoResult result);

    /**
     * 用户信息更新 name=true 修改用户名
     *
     * @param name
     * @param map
     * @param result
     */
    public void userUpdataInfo(boolean name, Map<String, String> map, TagResult result);

    /**
     * 用户修改密码
     *
     * @param map
     * @param result
     */
    public void userUpdataInfoPWD(Map<String, String> map, TagResult result);


    /**
     * Carries the raw response body unparsed, so the caller must interpret any status it contains.
     */
    public interface TagResult {
        public void onResult(String resStr);
    }


    public void sendPhoneNumber(Map<String, String> map, TagResult result);

    /**
     * Only userId, currentPage and currentNumber are read from postParams; other entries are
     * ignored.
     */
    void getTaskListByUserIdFromNet(Map<String, String> postParams, TaskListResult result);

    public interface OrderListResult {
        void onResult(List<OrderInfo> orders);
    }

    public interface TaskListResult {
        void onResult(TaskJsonBean tasks);
    }

    public interface OrderResult {
        void onResult(OrderInfo order);
    }

    /**
     * Sends userId, information and phone as given; none of them is checked before posting.
     */
    void uploadUserFeedBackToService(String userId, String information, String phone, TagResult result);

    //统计进入我的中的页面
    void statisticsActivity();

    /**
     * 保存 registrationId
     *
     * @param userId
     * @param token
     * @param code
     * @param registrationId
     */
    void saveRegistrationId(String userId, String token, String code, String registrationId);
}
