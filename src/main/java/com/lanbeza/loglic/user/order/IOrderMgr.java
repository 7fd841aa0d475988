/*
 * Declares callback-style order operations on top of IBaseMgr; three methods deliver their result
 * through one of the single-method result interfaces nested here.
 */
package com.lanbeza.loglic.user.order;

import com.lanbeza.loglic.service.IBaseMgr;
import com.lanbeza.model.OrderInfo;
import com.lanbeza.model.OrderJsonBean;

import java.util.Map;

public interface IOrderMgr extends IBaseMgr{
    public void getOrderListFromNet(Map<String, String> param, OrderListResult result);
    public void getPrizeFromNet(Map<String, String> param, TagResult result);
    public void getOrderInfoFromNet(String orderId, OrderInfoResult result);
    /**
     * Takes no result interface, so callers get no response back through this method.
     */
    public void findOrderInfoAboutPoint(String orderId, String cancel);
    public interface OrderListResult{
        public void onResult(OrderJsonBean orderInfos);
    }
    public interface TagResult{
        public void onResult(String tag);
    }
    public interface OrderInfoResult{
        public void onResult(OrderInfo orderInfo);
    }
}
