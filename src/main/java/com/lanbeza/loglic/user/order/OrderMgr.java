/*
 * Implements the order operations by posting form parameters through HttpMgr.postString, building
 * an anonymous RequestCommon for each call. That request fills the post map, turns the response
 * text into a value, and passes the value to the callback when one is given. The order list and
 * order details are parsed with fastjson into model beans, while the prize request and the point
 * lookup keep the response as raw text. The class keeps no state of its own, so calls do not
 * depend on each other or on their order.
 */
package com.lanbeza.loglic.user.order;

import com.alibaba.fastjson.JSON;
import com.lanbeza.common.http.HttpMgr;
import com.lanbeza.common.http.request.RequestCommon;
import com.lanbeza.common.utils.HttpMgrUtils;
import com.lanbeza.loglic.factory.MgrFactory;
import com.lanbeza.loglic.service.BaseMgr;
import com.lanbeza.model.OrderInfo;
import com.lanbeza.model.OrderInfoJsonBean;
import com.lanbeza.model.OrderJsonBean;

import java.util.Map;

public class OrderMgr extends BaseMgr implements IOrderMgr{


    public OrderMgr(MgrFactory factory) {
        super(factory);
    }

    @Override
    public void getOrderListFromNet(final Map<String, String> map,final OrderListResult result) {

        // The endpoint is the order type prefix joined with the list path. Only three keys are
        // copied from the caller's map, so any other entries are ignored, and a missing key puts a
        // null value.
        HttpMgr.postString(HttpMgrUtils.TYPE_ORDER + HttpMgrUtils.PATH_ORDER_LIST, new RequestCommon<OrderJsonBean>() {
            @Override
            public void initPostParams(Map<String, String> mParam) {
                mParam.put("userId", map.get("userId"));
                mParam.put("currentPage",  map.get("currentPage"));
                mParam.put("currentNumber",  map.get("currentNumber"));
            }

            @Override
            public OrderJsonBean hanleResponse(String response) {
                // Parses the whole response into OrderJsonBean, which reaches the callback
                // unchanged.
                return JSON.parseObject(response, OrderJsonBean.class);
            }

            @Override
            public void onResponse(OrderJsonBean orderInfos) {
                // The callback is optional; with a null result the parsed list is not passed
                // anywhere.
                if(result != null){
                    result.onResult(orderInfos);
                }
            }
        });
    }

    @Override
    public void getOrderInfoFromNet(final String orderId, final OrderInfoResult result) {
        HttpMgr.postString(HttpMgrUtils.TYPE_ORDER + HttpMgrUtils.PATH_ORDER_INFO, new RequestCommon<OrderInfo>() {
            @Override
            public void initPostParams(Map<String, String> mParam) {
                // Only the order id is posted, exactly as passed.
                mParam.put("orderId", orderId);
            }

            @Override
            public OrderInfo hanleResponse(String response) {
                OrderInfoJsonBean orderInfoJsonBean = JSON.parseObject(response,OrderInfoJsonBean.class);
                // The details sit in the haifree field of the response wrapper, so the callback
                // receives only that inner OrderInfo and not the wrapper.
                return orderInfoJsonBean.getHaifree();
            }

            @Override
            public void onResponse(OrderInfo orderInfo) {
                if(result != null){
                    result.onResult(orderInfo);
                }
            }
        });
    }

    @Override
    public void getPrizeFromNet(final Map<String, String> map,final TagResult result) {
        // Posts to the user task prefix plus the prize path, copying nine fields from the caller's
        // map; an absent key gives a null value.
        HttpMgr.postString(HttpMgrUtils.TYPE_USERTASK + HttpMgrUtils.PATH_PRIZE, new RequestCommon<String>() {
            @Override
            public void initPostParams(Map<String, String> mParam) {
                mParam.put("userId",map.get("userId"));
                mParam.put("taskId",map.get("taskId"));
                mParam.put("token",map.get("token"));
                mParam.put("code",map.get("code"));
                mParam.put("userName",map.get("userName"));
                mParam.put("phone",map.get("phone"));
                mParam.put("address",map.get("address"));
                mParam.put("timeStamp",map.get("timeStamp"));
                mParam.put("source",map.get("source"));
            }

            @Override
            public String hanleResponse(String response) {
                // The response is not parsed, so the callback gets the raw text and must interpret
                // it itself.
                return response;
            }

            @Override
            public void onResponse(String response) {
               if(result != null){
                   result.onResult(response);
               }
            }
        });
    }

    @Override
    public void findOrderInfoAboutPoint(final String orderId, final String cancel) {
        // This request overrides only parameter building and response conversion, so no callback
        // of the caller receives the result.
        HttpMgr.postString(HttpMgrUtils.TYPE_ORDER + HttpMgrUtils.ORDER_POINT, new RequestCommon<String>() {
            @Override
            public void initPostParams(Map<String, String> mParam) {
                mParam.put("orderId",orderId);
                mParam.put("cancel",cancel);
            }

            @Override
            public String hanleResponse(String response) {
                return response;
            }
        });
    }




}
