/*
 * Shows a product's image list. onCreateView inflates the layout, binds list, reads the "goodsId"
 * argument and starts initData. initData asks the goods service for the bottom info. On a non-null
 * result, the callback gives the images to the adapter, attaches the adapter to list and calls
 * DisplayUtil.setListViewHeightBasedOnChildren on it.
 */
package com.lanbeza.activity.goods;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.adapter.ImageListAdapter;
import com.lanbeza.activity.utils.DisplayUtil;
import com.lanbeza.activity.view.ListViewForScrollView;
import com.lanbeza.loglic.goods.IGoodsMgr;
import com.lanbeza.loglic.service.ContextMgr;
import com.lanbeza.model.GoodsInfoJsonBean;
import com.lanbeza.model.ImgBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情Fragment
 */
public class GoodsDetailsFragment extends Fragment {
	@Bind(R.id.list)
	ListViewForScrollView list;

	private ImageListAdapter adapter;
	private List<ImgBean> imgBeans;
	private String goodsId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.goods_details_fragment, null);
		ButterKnife.bind(this, v);
		// The key matches the one the activity hands to addFragment and replaceFragment.
		goodsId = getArguments().getString("goodsId");
		imgBeans = new ArrayList<ImgBean>();
		adapter = new ImageListAdapter();
		// Runs after the adapter exists, because the callback uses it.
		initData();
		return v;
	}

	/**
	 * 加载网络数据
	 */
	private void initData() {
		ContextMgr.getService(IGoodsMgr.class).getGoodsByIdBottomInfoFromNet(
				goodsId, new IGoodsMgr.GoodsInfoResult() {
					@Override
					public void onResult(GoodsInfoJsonBean info) {
						if (info != null) {
							imgBeans = info.getHaifree();
							adapter.setData(imgBeans);
							// The adapter is attached only once data arrives. A null result leaves
							// the list without an adapter.
							list.setAdapter(adapter);
							// Called after the adapter is set, so the calculation sees the loaded
							// rows.
							DisplayUtil.setListViewHeightBasedOnChildren(list);
						}
					}
				});

	}

}
