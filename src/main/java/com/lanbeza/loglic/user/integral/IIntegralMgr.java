/*
 * Declares the integral and credits requests: credit info with paging, store login, sign-in,
 * redeemed-goods records, a gold and points comparison, order saving and goods details. Results
 * come back through callbacks; login, sign-in and order saving reuse IUserMgr's UserInfoResult and
 * TagResult.
 */
package com.lanbeza.loglic.user.integral;

import com.lanbeza.loglic.service.IBaseMgr;
import com.lanbeza.loglic.user.IUserMgr;
import com.lanbeza.model.CreditsInfo;
import com.lanbeza.model.GoldGoodsJsonBean;
import com.lanbeza.model.GoldGoodsRecordJsonBean;

import java.util.Map;

public interface IIntegralMgr extends IBaseMgr {
    void getUserIntegralInfoFromNet(String userId, String currentPage, String currentNumber, CompareInfoResult result);

    void loginGoldStore(final Map<String, String> map, final IUserMgr.UserInfoResult result);

    void userSignIn(String userId, final IUserMgr.UserInfoResult result);

    void getConvertGoodsListFromNet(String userId, String currentPage, String currentNumber, ConvertGoodsListfoResult result);

    void compareGoldAndIntegralFromNet(String uId, String gId, CompareInfoResult result);

    void saveGoodsOrder(Map<String, String> map, final IUserMgr.TagResult result);

    void getGoldGoodsDetailsTopFromNet(String gId, GoldGoodsResult result);

    /**
     * Serves both the credit-info query and the gold comparison, so both must yield a CreditsInfo.
     */
    public interface CompareInfoResult {
        void onResult(CreditsInfo compareInfo);
    }

    public interface ConvertGoodsListfoResult {
        void onResult(GoldGoodsRecordJsonBean recordInfo);
    }

    public interface GoldGoodsResult {
        void onResult(GoldGoodsJsonBean goldGoodsInfo);
    }


}
