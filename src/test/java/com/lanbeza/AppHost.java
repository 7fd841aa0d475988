package com.lanbeza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbeza.Activitys.R;
import com.lanbeza.activity.main.MainActivityTips;
import com.lanbeza.activity.user.LoginActivity;
import com.lanbeza.backend.BackendServer;
import com.lanbeza.common.utils.HttpMgrUtils;

import butterknife.internal.DebouncingOnClickListener;

import de.greenrobot.event.EventBus;

import com.lanbeza.loglic.factory.FragmentFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Callable;

/** Does the host's part for the start command and the tests: backend, launcher, started activities, tabs. */
public final class AppHost {
	/**
	 * Replaced on each new test process; the tests read it directly for seeded users and orders.
	 */
	public static BackendServer server;
	/**
	 * The Application last reset for; a different instance means Robolectric has begun a new test.
	 */
	private static Application process;

	private AppHost() {
	}

	/** Points the app at the backend replacement, which each test starts anew (see freshProcess). */
	public static BackendServer backend() {
		freshProcess();
		// HTTP_URL is static, so it must follow the server each time the server is replaced.
		HttpMgrUtils.HTTP_URL = server.baseUrl();
		return server;
	}

	/** Robolectric keeps static fields from one test to the next: each test starts as a new process would, on a newly seeded backend. */
	private static void freshProcess() {
		// Identity check: only the first call in a test resets, so later calls keep balances and
		// orders.
		if (process != app()) {
			process = app();
			// The next getDefault builds a new bus, free of subscribers left by earlier tests'
			// activities.
			ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
			// A click in an earlier test can leave this false, waiting on a re-enable post that
			// never ran; the first click here would then be dropped.
			ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
			// Cached fragments would still belong to the previous Application.
			FragmentFactory.mFragmentCache.clear();
			// Null only before the first test.
			if (server != null) {
				server.stop();
			}
			server = BackendServer.start();
		}
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Points the app at a server that takes requests and never answers; closing it lets them fail. */
	public static ServerSocket silence() throws Exception {
		// Port 0 takes any free port. accept is never called, so connections queue and requests
		// hang until close.
		ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		// Ends with a slash, like server.baseUrl(), because the app appends its paths directly.
		HttpMgrUtils.HTTP_URL = "http://127.0.0.1:" + silent.getLocalPort() + "/app/";
		return silent;
	}

	/** Starts the activity that the manifest names as MAIN/LAUNCHER. */
	public static Activity launch() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app().getPackageName());
		// Throws if the manifest names no launcher; with several, the first resolved one is used.
		ResolveInfo info = app().getPackageManager().queryIntentActivities(main, 0).get(0);
		// An explicit class lets start() load it by name.
		main.setClassName(app(), info.activityInfo.name);
		return start(main);
	}

	/** A second start: the guide is done, so the launcher leads straight to the tab screen. */
	public static MainActivityTips tabs() throws Exception {
		backend();
		// commit is synchronous, so the flag is on disk before the launcher reads it.
		app().getSharedPreferences("share", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", false).commit();
		launch();
		return (MainActivityTips) next();
	}

	/** Gives the user enough gold and makes n exchanges of 保温杯 at the backend, as GetPrizeActivity's request does. */
	public static void exchanges(String phone, int n) throws Exception {
		// n exchanges at 100 gold each: n = 12 sets point to "1200".
		JSONObject user = server.user(phone);
		user.put("point", String.valueOf(100 * n));
		String id = user.getString("id");
		for (int i = 0; i < n; i++) {
			// Each GET makes one order; the body is not read.
			new URL(server.baseUrl() + "userCreditsController/saverOrder.do?uId=" + id + "&gId=101").openStream().close();
		}
	}

	/** Logs in through LoginActivity as a user would, and waits until it closes. */
	public static void login(String phone, String password) throws Exception {
		final Activity login = start(new Intent(app(), LoginActivity.class));
		((EditText) login.findViewById(R.id.et_phone)).setText(phone);
		((EditText) login.findViewById(R.id.et_pwd)).setText(password);
		login.findViewById(R.id.bt_login).performClick();
		// Returns after 10 s either way; a login that never closes shows only in later checks.
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return login.isFinishing();
			}
		});
	}

	/** Checks a tab's RadioButton and starts that tab's screen. */
	public static Activity showTab(TabActivity host, int radioId) throws Exception {
		((RadioButton) host.findViewById(radioId)).setChecked(true);
		return tab(host);
	}

	public static Activity start(Intent intent) throws Exception {
		// A test may start an activity before calling backend(); this makes sure the reset and the
		// server come first.
		if (process != app()) {
			backend();
		}
		// The intent must name a component; launch() sets one for this reason.
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
		// Runs what the activity posted during setup, such as its first requests.
		idle();
		return activity;
	}

	/** Starts the next activity that the app asked for, or returns null. */
	public static Activity next() throws Exception {
		// Each call takes the intent off the queue, so a second call returns the one after it.
		Intent intent = shadowOf(app()).getNextStartedActivity();
		return intent == null ? null : start(intent);
	}

	/** Starts the content activity of the tab host's current tab. */
	public static Activity tab(TabActivity host) throws Exception {
		// Each call starts a new instance of the tab's activity from the spec's intent.
		ShadowTabHost tabs = Shadow.extract(host.getTabHost());
		ShadowTabHost.ShadowTabSpec spec = Shadow.extract(tabs.getCurrentTabSpec());
		return start(spec.getContentAsIntent());
	}

	public static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	public static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	public static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	/** Scrolls the list to its end and pulls its PullToRefreshView up as a finger would; the refresh runs after 1 s. */
	public static void pullUp(Activity activity, int listId) {
		AbsListView list = (AbsListView) activity.findViewById(listId);
		list.setSelection(list.getCount() - 1);
		idle();
		View pull = activity.findViewById(R.id.pulltorefreshview);
		long t = SystemClock.uptimeMillis();
		// An upward drag of 400 px at mid-width. The two moves show a drag in progress before the
		// release.
		int[][] moves = {{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 0},
				{MotionEvent.ACTION_UP, 0}};
		for (int[] m : moves) {
			MotionEvent e = MotionEvent.obtain(t, t, m[0], pull.getWidth() / 2, m[1], 0);
			pull.dispatchTouchEvent(e);
			e.recycle();
		}
		// Moves the clock 1 s so the delayed refresh runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds (answers from the backend come on it). */
	public static boolean waitFor(Callable<Boolean> condition) throws Exception {
		// Wall-clock limit of 10 s; returns false instead of throwing, so callers assert the
		// result.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			idle();
			if (condition.call()) {
				return true;
			}
			// Lets backend threads post their answers between idles.
			Thread.sleep(20);
		}
		return false;
	}

	/** Lets pending requests answer. */
	public static void settle() throws Exception {
		// A fixed wait of about 600 ms, not a condition.
		final long end = System.currentTimeMillis() + 600;
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return System.currentTimeMillis() > end;
			}
		});
	}

	/** Writes a PNG of the activity's window under target/screens. */
	public static File snap(Activity activity, String name) throws Exception {
		View view = activity.getWindow().getDecorView();
		// The view must be laid out; a zero width or height makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new android.graphics.Canvas(bitmap));
		// Relative to the working directory.
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screen: " + activity.getClass().getSimpleName() + " -> " + file.getPath());
		return file;
	}
}
