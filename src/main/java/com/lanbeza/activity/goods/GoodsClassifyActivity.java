/*
 * Lets the user pick a goods category from a grid and returns the choice to the caller. initUI
 * sets the layout and shows the title, and initData fetches the category list and fills the grid.
 * A grid tap returns result code 31 with the chosen id, while the "all" image returns code 32 with
 * no data. The back image finishes without setting a result. onEventMainThread shows the "all"
 * image when a GoodsClassifypicsLoadedEvent is delivered.
 */
package com.lanbeza.activity.goods;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.adapter.GoodsClassifyAdapter;
import com.lanbeza.activity.base.LanbeZaBaseActivity;
import com.lanbeza.common.eventbus.GoodsClassifypicsLoadedEvent;
import com.lanbeza.loglic.goods.IGoodsMgr;
import com.lanbeza.loglic.service.ContextMgr;
import com.lanbeza.model.GoodsClassifyJsonBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsClassifyActivity extends LanbeZaBaseActivity{
	@Bind(R.id.gv_classify)
	GridView gv_classify; 
	@Bind(R.id.left_img)
	ImageView left_img;
	@Bind(R.id.all)
    ImageView all;
	@Bind(R.id.title_text)
	TextView title_text;
	private List<GoodsClassifyJsonBean.GoodsClassify> classifys;
	
	@BindString(R.string.classify_title_text) 
	String titleStr;
	
	@OnItemClick(R.id.gv_classify)
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		// position indexes classifys, which the callback sets to the same list it gives the
		// adapter, so rows and entries stay aligned.
		intent.putExtra("goods_classify_id",classifys.get(position).getId());
		setResult(31, intent);
		finish();
	}
	
	@OnClick({R.id.left_img,R.id.all})
	public void OnClickListener(final View view){
		switch (view.getId()) {
		case R.id.all:
			setResult(32);
			finish();
			break;
		case R.id.left_img:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void initUI() {
		setContentView(R.layout.goods_classify);
		title_text.setVisibility(View.VISIBLE);
		title_text.setText(titleStr);
	}

	@Override
	protected void initData() {
		// Starts empty; the grid has no adapter until the reply arrives, so no item tap can index
		// this list early.
		classifys = new ArrayList<GoodsClassifyJsonBean.GoodsClassify>();
		final GoodsClassifyAdapter adapter = new GoodsClassifyAdapter();
		ContextMgr.getService(IGoodsMgr.class).getGoodsClassifyListFromNet(new IGoodsMgr.ClassifyListResult() {
			@Override
			public void onResult(List<GoodsClassifyJsonBean.GoodsClassify> classifyResult) {
				classifys = classifyResult;
				adapter.setData(classifyResult);
				gv_classify.setAdapter(adapter);
			}
		});
	}
	
	public void onEventMainThread(GoodsClassifypicsLoadedEvent event) {
		all.setVisibility(View.VISIBLE);
	}
	
}
