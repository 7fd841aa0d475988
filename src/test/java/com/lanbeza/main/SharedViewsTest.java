/*
 * Stand-alone checks of three shared pieces, each built directly from the application context
 * rather than through a screen. The title helper writes into a bar it is given; the banner view
 * builds pages whose image tap reaches a passed listener. A request made from a JSON config builds
 * a GET URL and has no post params.
 */
package com.lanbeza.main;

import static com.lanbeza.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.lanbeza.Activitys.R;
import com.lanbeza.AppHost;
import com.lanbeza.activity.utils.TitleManageUitl;
import com.lanbeza.activity.view.AdsShowView;
import com.lanbeza.common.http.request.RequestCommon;
import com.lanbeza.common.utils.HttpMgrUtils;
import com.lanbeza.model.MainData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The title bar helper, the banner view and a request built from JSON. */
@RunWith(RobolectricTestRunner.class)
public class SharedViewsTest {

	@Test
	public void titleHelperFillsTheTitleBarItIsGiven() {
		// The title layout is inflated with no parent, and the helper is handed that bar to fill.
		ViewGroup bar = (ViewGroup) LayoutInflater.from(AppHost.app()).inflate(R.layout.title_layout, null);
		TitleManageUitl title = new TitleManageUitl(AppHost.app(), bar);
		title.setMainTitleText("重置密码");
		title.isShowRightText(View.VISIBLE);
		title.setRightText("找回");
		assertEquals("重置密码", text(bar, R.id.title_text));
		assertEquals("找回", text(bar, R.id.right_tv));
		assertEquals(View.VISIBLE, bar.findViewById(R.id.right_tv).getVisibility());
	}

	@Test
	public void aBannerTapReachesTheGivenListener() throws Exception {
		AppHost.backend();
		MainData banner = new MainData();
		banner.setUrl(AppHost.server.baseUrl() + "img/banner1.png");
		banner.setTitle("数码好物节");
		final View[] tapped = new View[1];
		AdsShowView ads = new AdsShowView(AppHost.app());
		// The same banner is passed twice, which gives the pager two pages. The lambda stores the
		// tapped view in a one-element array, since it cannot assign a local variable.
		ads.setData(Arrays.asList(banner, banner), R.drawable.ic_launcher, v -> tapped[0] = v);
		ViewPager pager = (ViewPager) ads.getChildAt(0);
		// instantiateItem builds page 0 directly, without a layout pass.
		View page = (View) pager.getAdapter().instantiateItem(pager, 0);
		assertEquals("数码好物节", text(page, R.id.text_name));
		page.findViewById(R.id.img).performClick();
		assertNotNull(tapped[0]);
	}

	@Test
	public void aGetRequestWithoutParamsBuildsItsUrl() {
		// The anonymous subclass only passes the body through; the test needs just the URL and
		// params.
		RequestCommon<String> get = new RequestCommon<String>("{\"url\":\"goodsController/findGoodsList.do\"}") {
			@Override
			public String hanleResponse(String body) {
				return body;
			}
		};
		String url = get.getUrl("goodsController/findGoodsList.do", Request.Method.GET);
		// Even with no params, the GET URL is the base URL plus the path plus a ? and whatever
		// follows it.
		assertTrue(url, url.startsWith(HttpMgrUtils.HTTP_URL + "goodsController/findGoodsList.do?"));
		assertTrue(get.getPostParams().isEmpty());
	}
}
