/*
 * Tests the share sheet, ShareActivity, as it sends a copy to WeChat chat and timeline, Weibo, QQ
 * and Qzone. The SDK classes record what they receive in static lists and fields such as
 * WXAPIFactory.sentReqs and Tencent.qqShares. Those statics outlive a test, so reset clears them
 * and puts the WeChat API level back before each one. Detail screens open the sheet from their
 * title bar button right_iv, and each test reads the recorded requests or the latest toast.
 */
package com.lanbeza.share;

import static com.lanbeza.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.lanbeza.AppHost;
import com.lanbeza.Activitys.R;
import com.lanbeza.Activitys.wxapi.WXEntryActivity;
import com.lanbeza.activity.base.ShareActivity;
import com.lanbeza.activity.goods.GoodsDetailsActivity;
import com.lanbeza.activity.task.H5GameActivity;
import com.lanbeza.activity.task.TaskDetailsActivity;
import com.lanbeza.activity.theme.ThemeDetailsActivity;
import com.lanbeza.activity.user.integral.GoldGoodsDetailsActivity;
import com.lanbeza.common.utils.HttpMgrUtils;
import com.lanbeza.model.Copywrite;
import com.lanbeza.model.TaskInfo;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	@Before
	public void reset() {
		// Put back because errorPathsShowTheirMessages lowers it to trigger WeChat's error toasts.
		WXAPIFactory.wxAppSupportAPI = 0x21020001;
		WXAPIFactory.sentReqs.clear();
		Tencent.shareCancelled = false;
		Tencent.shareError = null;
		Tencent.qqShares.clear();
		Tencent.qzoneShares.clear();
		WeiboShareSDK.sentRequests.clear();
	}

	@Test
	public void taskCopyReachesEveryTarget() throws Exception {
		Activity tasks = AppHost.showTab(AppHost.tabs(), R.id.rb_hitask);
		AppHost.settle();
		ListView list = (ListView) tasks.findViewById(R.id.task_list);
		int pos = 0;
		// Walks the adapter until it reaches the task whose id is "2", so the test does not rely
		// on that task's position.
		while (!"2".equals(((TaskInfo) list.getAdapter().getItem(pos)).getId())) {
			pos++;
		}
		list.performItemClick(null, pos, 0);
		Activity details = AppHost.next();
		assertTrue(details instanceof TaskDetailsActivity);
		AppHost.settle();
		ShareActivity share = open(details);
		String base = HttpMgrUtils.HTTP_URL;

		click(share, R.id.img_wechat);
		// sent polls until the given count is reached, because the thumbnail is fetched off the
		// main thread before each WeChat request goes out.
		sent(1);
		click(share, R.id.img_wechat_friends);
		sent(2);
		int scenes = 0;
		for (Object o : WXAPIFactory.sentReqs) {
			SendMessageToWX.Req req = (SendMessageToWX.Req) o;
			// A timeline request counts 10 and a chat request counts 1, so a total of 11 proves
			// one of each; two timeline requests would give 20.
			scenes += req.scene == SendMessageToWX.Req.WXSceneTimeline ? 10 : 1;
			assertEquals("转盘抽蓝牙耳机", req.message.title);
			assertEquals("我正在嗨Free参加「转盘抽蓝牙耳机」，一起来赢奖品！", req.message.description);
			assertEquals(base + "share/task2.html", req.message.mediaObject.webpageUrl);
			assertNotNull(req.message.thumbImage);
		}
		assertEquals(11, scenes);
		Bundle answer = new Bundle();
		// A default response is turned into a bundle and delivered to WXEntryActivity, which must
		// finish at once.
		new SendMessageToWX.Resp().toBundle(answer);
		assertTrue(AppHost.start(new Intent(AppHost.app(), WXEntryActivity.class).putExtras(answer)).isFinishing());

		click(share, R.id.img_sina);
		assertEquals("我正在嗨Free参加「转盘抽蓝牙耳机」，一起来赢奖品！",
				((SendMultiMessageToWeiboRequest) WeiboShareSDK.sentRequests.get(0)).multiMessage.textObject.text);
		click(share, R.id.img_qq_friend);
		// The img_qq_friend button sends to Qzone, which takes a list of image urls and a target
		// url.
		Bundle qzone = Tencent.qzoneShares.get(0);
		assertEquals(Arrays.asList(base + "img/task2.png"), qzone.getStringArrayList("imageUrl"));
		assertEquals(base + "share/task2.html", qzone.getString("targetUrl"));
		click(share, R.id.img_qq);
		Bundle qq = Tencent.qqShares.get(0);
		assertEquals("转盘抽蓝牙耳机", qq.getString("title"));
		assertEquals("我正在嗨Free参加「转盘抽蓝牙耳机」，一起来赢奖品！", qq.getString("summary"));
		assertEquals(base + "img/task2.png", qq.getString("imageUrl"));
		// Only the QQ success path shows this toast and closes the sheet.
		assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(share.isFinishing());
	}

	/** Goods, theme, game and gold goods details hand their own copy to the share sheet. */
	@Test
	public void eachDetailScreenSharesItsCopy() throws Exception {
		AppHost.tabs();
		AppHost.login("13800000001", "123456");
		String base = HttpMgrUtils.HTTP_URL;
		// Tapping attend on task 2 yields the H5GameActivity intent, which is reused below as the
		// game screen's start intent.
		Activity task = AppHost.start(new Intent(AppHost.app(), TaskDetailsActivity.class).putExtra("taskId", "2"));
		AppHost.settle();
		click(task, R.id.attend);
		Intent game = shadowOf(AppHost.app()).getNextStartedActivity();
		assertEquals(H5GameActivity.class.getName(), game.getComponent().getClassName());
		// Each row holds a start intent, the expected title, the share page path and the image
		// path, both relative to the base url.
		Object[][] screens = {
				{new Intent(AppHost.app(), GoodsDetailsActivity.class).putExtra("goodId", "1"), "蓝牙耳机", "share/goods1.html", "img/goods1.png"},
				{new Intent(AppHost.app(), ThemeDetailsActivity.class).putExtra("themeId", "1"), "数码好物节", "share/theme1.html", "img/theme1.png"},
				{game, "转盘抽蓝牙耳机", "share/task2.html", "img/task2.png"},
				{new Intent(AppHost.app(), GoldGoodsDetailsActivity.class).putExtra("goodId", "101").putExtra("goldNumber", "500"),
						"保温杯", "share/gold101.html", "img/gold101.png"}};
		for (Object[] s : screens) {
			Activity screen = AppHost.start((Intent) s[0]);
			AppHost.settle();
			click(open(screen), R.id.img_qq);
			// Shares add up across the loop, so the newest entry belongs to the current screen.
			Bundle qq = Tencent.qqShares.get(Tencent.qqShares.size() - 1);
			assertEquals(s[1], qq.getString("title"));
			assertEquals(base + s[2], qq.getString("targetUrl"));
			assertEquals(base + s[3], qq.getString("imageUrl"));
			assertNotNull(qq.getString("summary"));
		}
	}

	@Test
	public void errorPathsShowTheirMessages() throws Exception {
		AppHost.backend();
		Copywrite copy = new Copywrite();
		copy.setShareTitle("标题");
		copy.setUrl("http://127.0.0.1/x.html");
		copy.setCopywrite("文案");
		// The sheet takes its copy as a JSON string in the shareBean extra.
		ShareActivity share = (ShareActivity) AppHost.start(new Intent(AppHost.app(), ShareActivity.class)
				.putExtra("shareBean", JSON.toJSONString(copy)));
		// A level of 0 gives the not-installed toast. One below the reset value passes that check
		// but gives the too-old toast for timeline sharing.
		WXAPIFactory.wxAppSupportAPI = 0;
		click(share, R.id.img_wechat);
		assertEquals("请先安装微信！", ShadowToast.getTextOfLatestToast());
		WXAPIFactory.wxAppSupportAPI = 0x21020000;
		click(share, R.id.img_wechat_friends);
		assertEquals("你的微信版本过低，暂时不支持分享到朋友圈", ShadowToast.getTextOfLatestToast());
		AppHost.settle();
		// Neither refused click may send a request, even after the background work has finished.
		assertTrue(WXAPIFactory.sentReqs.isEmpty());

		// Cancel and error callbacks each show their own toast and leave the sheet open; only
		// share_cancel closes it.
		Tencent.shareCancelled = true;
		click(share, R.id.img_qq);
		assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
		Tencent.shareError = new UiError(-6, "网络错误", "");
		click(share, R.id.img_qq_friend);
		assertEquals("分享失败,可能是网络不太好哦，再试一次", ShadowToast.getTextOfLatestToast());
		assertFalse(share.isFinishing());
		click(share, R.id.share_cancel);
		assertTrue(share.isFinishing());
	}

	private static ShareActivity open(Activity screen) throws Exception {
		// The title bar's right_iv button opens the share sheet, which AppHost.next returns.
		click(screen, R.id.right_iv);
		return (ShareActivity) AppHost.next();
	}

	/** The thumbnail loads off the main thread before the request goes to WeChat. */
	private static void sent(final int n) throws Exception {
		assertTrue(AppHost.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return WXAPIFactory.sentReqs.size() == n;
			}
		}));
	}

}
