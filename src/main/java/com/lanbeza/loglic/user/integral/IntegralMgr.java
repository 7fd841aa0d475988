/*
 * Implements IIntegralMgr with one HttpMgr.postString call per method, each given an anonymous
 * RequestCommon. initPostParams fills the outgoing map from arguments or the caller's map,
 * hanleResponse parses the response text with fastjson, and onResponse passes the result to the
 * callback when one is supplied. Some responses are read whole and some through a wrapper bean
 * whose getHaifree supplies the returned object, so the same callback type can be fed from
 * differently shaped responses.
 */
package com.lanbeza.loglic.user.integral;

import com.alibaba.fastjson.JSON;
import com.lanbeza.common.http.HttpMgr;
import com.lanbeza.common.http.request.RequestCommon;
import com.lanbeza.common.log.Logger;
import com.lanbeza.common.utils.HttpMgrUtils;
import com.lanbeza.loglic.factory.MgrFactory;
import com.lanbeza.loglic.service.BaseMgr;
import com.lanbeza.loglic.user.IUserMgr;
import com.lanbeza.model.CreditsInfo;
import com.lanbeza.model.CreditsJsonBean;
import com.lanbeza.model.GoldGoodsJsonBean;
import com.lanbeza.model.GoldGoodsRecordJsonBean;
import com.lanbeza.model.SignInJsonBean;
import com.lanbeza.model.UserInfo;

import java.util.Map;

public class IntegralMgr extends BaseMgr implements IIntegralMgr {
    public IntegralMgr(MgrFactory mgrFactory) {
        super(mgrFactory);
    }


    /**
     * Paging values are strings sent unchanged, e.g. currentPage "1" and currentNumber "10" go out
     * as those exact texts.
     */
    @Override
    public void getUserIntegralInfoFromNet(final String userId, final String currentPage, final String currentNumber, final CompareInfoResult result) {
        HttpMgr.postString(HttpMgrUtils.TYPE_CREDITS + HttpMgrUtils.PATH_CREDITS_INFO, new RequestCommon<CreditsInfo>() {


            @Override
            public void initPostParams(Map<String, String> postParams) {
                postParams.put("userId", userId);
                postParams.put("currentPage", currentPage);
                postParams.put("currentNumber", currentNumber);
            }

            @Override
            public CreditsInfo hanleResponse(String response) {
                // The response is read as a CreditsJsonBean envelope and only its getHaifree part
                // reaches the callback, unlike compareGoldAndIntegralFromNet which parses
                // CreditsInfo directly.
                return JSON.parseObject(response, CreditsJsonBean.class).getHaifree();
            }

            @Override
            public void onResponse(CreditsInfo response) {
                if (result != null) {
                    result.onResult(response);
                }
            }
        });
    }

    /**
     * Sends the same four keys as UserMgr.userLogin (phone, password, token, code) but to the
     * PATH_INTEGRAL_LOGIN endpoint, and parses the body straight into UserInfo.
     */
    @Override
    public void loginGoldStore(final Map<String, String> map, final IUserMgr.UserInfoResult result) {
        HttpMgr.postString(HttpMgrUtils.TYPE_USERTASK + HttpMgrUtils.PATH_INTEGRAL_LOGIN, new RequestCommon<UserInfo>() {


            @Override
            public void initPostParams(Map<String, String> postParams) {
                postParams.put("phone", map.get("phone"));
                postParams.put("password", map.get("password"));
                postParams.put("token", map.get("token"));
                postParams.put("code", map.get("code"));
            }

            @Override
            public UserInfo hanleResponse(String response) {
                return JSON.parseObject(response, UserInfo.class);
            }

            @Override
            public void onResponse(UserInfo response) {
                if (result != null) {
                    result.onResult(response);
                }
            }
        });
    }

    @Override
    public void userSignIn(final String userId, final IUserMgr.UserInfoResult result) {

        // Only userId is sent, with no token or code.
        HttpMgr.postString(HttpMgrUtils.TYPE_CREDITS + HttpMgrUtils.PATH_SIGN_IN, new RequestCommon<UserInfo>() {
            @Override
            public void initPostParams(Map<String, String> postParams) {
                postParams.put("userId", userId);
            }

            @Override
            public UserInfo hanleResponse(String response) {
                // The body is read as SignInJsonBean and its getHaifree value, a UserInfo, is what
                // the callback receives.
                return JSON.parseObject(response, SignInJsonBean.class).getHaifree();
            }

            @Override
            public void onResponse(UserInfo response) {
                if (result != null) {
                    result.onResult(response);
                }
            }
        });
    }

    @Override
    public void getConvertGoodsListFromNet(final String userId, final String currentPage, final String currentNumber, final ConvertGoodsListfoResult result) {
        // Same paging parameters as getUserIntegralInfoFromNet, but the whole
        // GoldGoodsRecordJsonBean is returned without unwrapping.
        HttpMgr.postString(HttpMgrUtils.TYPE_CREDITS + HttpMgrUtils.PATH_CREDITS_ORDER_LIST, new RequestCommon<GoldGoodsRecordJsonBean>() {


            @Override
            public void initPostParams(Map<String, String> postParams) {
                postParams.put("userId", userId);
                postParams.put("currentPage", currentPage);
                postParams.put("currentNumber", currentNumber);
            }

            @Override
            public GoldGoodsRecordJsonBean hanleResponse(String response) {
                return JSON.parseObject(response, GoldGoodsRecordJsonBean.class);
            }

            @Override
            public void onResponse(GoldGoodsRecordJsonBean response) {
                if (result != null) {
                    result.onResult(response);
                }
            }
        });
    }

    @Override
    public void compareGoldAndIntegralFromNet(final String uId, final String gId, final CompareInfoResult result) {
        // The path is a literal string here rather than a prefix plus endpoint constant, so
        // changes to HttpMgrUtils do not affect it.
        HttpMgr.postString("userTaskController/showPoint.do", new RequestCommon<CreditsInfo>() {


            @Override
            public void initPostParams(Map<String, String> postParams) {
                // The keys are uId and gId, matching the parameter names rather than userId.
                postParams.put("uId", uId);
                postParams.put("gId", gId);
            }

            @Override
            public CreditsInfo hanleResponse(String response) {
                // Parsed directly as CreditsInfo with no envelope, yet delivered through the same
                // CompareInfoResult as the wrapped credit-info response.
                return JSON.parseObject(response, CreditsInfo.class);
            }

            @Override
            public void onResponse(CreditsInfo response) {
                if (result != null) {
                    result.onResult(response);
                }
            }

        });
    }

    @Override
    public void saveGoodsOrder(final Map<String, String> map, final IUserMgr.TagResult result) {
        // Copies ten keys from the caller's map under identical names; any key the map lacks is
        // put as null. timeStamp is forwarded as given, not generated here.
        HttpMgr.postString(HttpMgrUtils.TYPE_CREDITS + HttpMgrUtils.PATH_CREDITS_SAVE_ORDER, new RequestCommon<String>() {


            @Override
            public void initPostParams(Map<String, String> postParams) {
                postParams.put("uId", map.get("uId"));
                postParams.put("gId", map.get("gId"));
                postParams.put("phone", map.get("phone"));
                postParams.put("userName", map.get("userName"));
                postParams.put("address", map.get("address"));
                postParams.put("source", map.get("source"));
                postParams.put("remark", map.get("remark"));
                postParams.put("timeStamp", map.get("timeStamp"));
                postParams.put("token", map.get("token"));
                postParams.put("code", map.get("code"));

            }

            @Override
            public String hanleResponse(String response) {
                // The raw response text goes to the TagResult unchanged.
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
    public void getGoldGoodsDetailsTopFromNet(final String goodsId, final GoldGoodsResult result) {
        // Uses the TYPE_GOODS prefix; the argument named goodsId is sent under the key goodId.
        HttpMgr.postString(HttpMgrUtils.TYPE_GOODS + HttpMgrUtils.PATH_POINT_GOODS, new RequestCommon<GoldGoodsJsonBean>() {

            @Override
            public void initPostParams(Map<String, String> params) {
                // With a null id the parameter is left out entirely instead of being put as null.
                if (goodsId != null)
                    params.put("goodId", goodsId);
            }

            @Override
            public GoldGoodsJsonBean hanleResponse(String response) {
                // The raw response is logged at debug level before parsing.
                Logger.debug("response  " + response);
                GoldGoodsJsonBean jsonBean = JSON.parseObject(response, GoldGoodsJsonBean.class);
                return jsonBean;
            }

            // As in every method here, a null callback only means the parsed bean is discarded.
            @Override
            public void onResponse(GoldGoodsJsonBean response) {
                if (result != null) {
                    result.onResult(response);
                }
            }

        });
    }
}
