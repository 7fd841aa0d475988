/*
 * Shows a single order, identified by the "orderId" intent extra. initData calls
 * findOrderInfoAboutPoint, then requests the order with getOrderInfoFromNet. When a non-null
 * OrderInfo comes back, initViewData fills in the number, time, consignee, remark, goods list and
 * express fields. The back icon closes the screen, and the contact text opens
 * LanbeZaServiceActivity.
 */
package com.lanbeza.activity.user.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.adapter.OrderGoodsAdapter;
import com.lanbeza.activity.base.LanbeZaBaseActivity;
import com.lanbeza.activity.user.LanbeZaServiceActivity;
import com.lanbeza.activity.utils.JumperUtils;
import com.lanbeza.activity.view.ListViewForScrollView;
import com.lanbeza.loglic.service.ContextMgr;
import com.lanbeza.loglic.user.order.IOrderMgr;
import com.lanbeza.model.OrderInfo;

public class OrderDetailsActivity extends LanbeZaBaseActivity{
	@Bind(R.id.express_layout) LinearLayout express_layout;
	@Bind(R.id.order_time)TextView order_time;
	@Bind(R.id.express_number)TextView express_number;
	@Bind(R.id.title_text)TextView title_text;
	@Bind(R.id.order_number)TextView order_number;
	@Bind(R.id.left_img)ImageView left_img;
	@Bind(R.id.contact_us)TextView contact_us;
	@Bind(R.id.user_address)TextView user_address;
	@Bind(R.id.user_remark)TextView user_remark;
	@Bind(R.id.user_phone)TextView user_phone;
	@Bind(R.id.order_goods_list)ListViewForScrollView order_goods_list;
	@Bind(R.id.express_name) TextView express_name;
    @Bind(R.id.user_name) TextView user_name;
	/**
	 * Created anew each time initViewData runs, so it only ever holds one order's goods.
	 */
	private OrderGoodsAdapter adapter;
	private String orderId;

	@Override
	protected void initUI() {
		setContentView(R.layout.order_details);
		title_text.setVisibility(View.VISIBLE);
		title_text.setText("订单详情");
	}

	@Override
	protected void initData() {
		// Extras are read without any guard, so the launching intent must carry a bundle. A
		// missing "orderId" key yields null.
		orderId = getIntent().getExtras().getString("orderId");
		ContextMgr.getService(IOrderMgr.class).findOrderInfoAboutPoint(orderId,"1");
		ContextMgr.getService(IOrderMgr.class).getOrderInfoFromNet(orderId, new IOrderMgr.OrderInfoResult() {
			@Override
			public void onResult(OrderInfo orderInfo) {
				// A null result leaves every view showing what the layout holds by default.
				if(orderInfo != null) {
					initViewData(orderInfo);
				}
			}
		});
	}
	
	private void initViewData(OrderInfo orderInfo) {
		adapter = new OrderGoodsAdapter();
		order_number.setText(orderInfo.getOrderNumber());
		order_time.setText(orderInfo.getOrderTime());
		user_name.setText(orderInfo.getConsigneeName());
		user_phone.setText(orderInfo.getConsigneePhone());
		user_address.setText(orderInfo.getConsigneeAddress());
		user_remark.setText(orderInfo.getBuyerRemark());
		// The goods list is handed to the adapter before the adapter is attached, so the list
		// draws its rows as soon as it gets the adapter.
		adapter.setData(orderInfo.getGoodsList());
		order_goods_list.setAdapter(adapter);
		express_name.setText(orderInfo.getExpress());
		express_number.setText(orderInfo.getExpressNumber());
	}

	/**
	 * Both ids use one method, and the switch below picks the action by view id.
	 */
	@OnClick({R.id.left_img,R.id.contact_us})
	public void OnClickListener(View v){
		switch (v.getId()) {
		case R.id.left_img:
			finish();
			break;
			case R.id.contact_us:
				JumperUtils.JumpTo(this, LanbeZaServiceActivity.class);
				break;
		}
	}
}
