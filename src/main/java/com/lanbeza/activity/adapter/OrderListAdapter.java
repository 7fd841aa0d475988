/*
 * Renders OrderInfo rows showing the first goods item's image and name, the order time and code, a
 * status label and an optional red point. Tapping the details view posts an OrderEvent with the
 * order id, which a subscriber elsewhere handles. A row whose point flag is present but not "1"
 * also resets the shared Constant.IS_SHOW_POINT to false.
 */
package com.lanbeza.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.lanbeza.Activitys.R;
import com.lanbeza.common.config.Constant;
import com.lanbeza.common.eventbus.OrderEvent;
import com.lanbeza.common.imageloader.ImageLoadUtils;
import com.lanbeza.common.utils.EventBusUtils;
import com.lanbeza.model.OrderInfo;

public class OrderListAdapter extends ExAdapter<OrderInfo> {
    @Override
    protected IExViewHolder getViewHolder(int position) {
        return new ViewHolderChild();
    }

    public class ViewHolderChild extends ExViewHolder {

        @Bind(R.id.order_status)
        TextView order_status;

        @Bind(R.id.tv_per)
        ImageView redPoint;

        @Bind(R.id.order_number)
        TextView order_number;
        @Bind(R.id.order_time)
        TextView order_time;
        @Bind(R.id.order_details)
        TextView order_details;
        @Bind(R.id.tv_goods_name)
        TextView tv_goods_name;
        @Bind(R.id.goods_img)
        ImageView goods_img;


        @Override
        public void invalidateConvertView() {
            // Final so the click listener below can capture the order bound at this moment.
            final OrderInfo info = getItem(mPosition);
            // Only the first entry of the goods list is shown, so each order needs at least one
            // goods item.
            ImageLoadUtils.displayImage(info.getGoodsList().get(0).getUrl(), goods_img);
            tv_goods_name.setText(info.getGoodsList().get(0).getGoodsName());
            order_time.setText(info.getcTime());
            order_number.setText(info.getOrderCode());
            // Hidden unless the flag is "1"; a recycled row does not keep the point.
            redPoint.setVisibility(View.INVISIBLE);
            if(info.getIsShowPoint() != null) {
                if(info.getIsShowPoint().equals("1")) {
                    redPoint.setVisibility(View.VISIBLE);
                }else {
                    redPoint.setVisibility(View.INVISIBLE);
                    // A global flag is written from inside a row bind, so scrolling rows into view
                    // can change state outside this adapter.
                    Constant.IS_SHOW_POINT = false;
                }
            }

            String statustext = "";
            // The status string is parsed as an integer. Codes 1 through 6 each pick a fixed
            // label, and any other code leaves the label empty.
            switch (Integer.valueOf(info.getOrderStatus())) {
                case 1:
                    statustext = "待发货";
                    break;
                case 2:
                    statustext = "已发货";
                    break;
                case 3:
                    statustext = "待收货";
                    break;
                case 4:
                    statustext = "已收货";
                    break;
                case 5:
                    statustext = "已完成";
                    break;
                case 6:
                    statustext = "已取消";
                    break;
            }
            order_status.setText(statustext);
            order_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBusUtils.post(new OrderEvent(info.getId()));
                }
            });
        }

        @Override
        public int getConvertViewRid() {
            return R.layout.order_list_item;
        }
    }
}
