/*
 * Walks the guide pages, the tab screen, each tab and a second launch in a single test, saving a
 * PNG at each step. Snapshot names carry a two-digit prefix so the files sort in the order they
 * were taken. It waits for pending backend answers before each tab snapshot so the lists are
 * filled.
 */
package com.lanbeza;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.TabActivity;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.main.MainActivityTips;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start command: runs the app from its launcher as a new user would and writes a PNG of each screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {
	/**
	 * rb_main comes last because the home tab is already checked after the guide; checking it
	 * again first would not switch tabs. Five entries give snapshots 04 to 08, which keeps the
	 * single-digit "0" prefix valid.
	 */
	private static final int[] TABS = {R.id.rb_goods, R.id.rb_hitask, R.id.rb_motif, R.id.rb_personal, R.id.rb_main};

	@Test
	public void start() throws Exception {
		AppHost.backend();
		Activity guide = AppHost.launch();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guidePages);
		for (int i = 0; i < 4; i++) {
			// false turns off the page animation, so after idle the page is in place for the
			// snapshot.
			pager.setCurrentItem(i, false);
			AppHost.idle();
			AppHost.snap(guide, "01-guide-" + (i + 1));
		}
		// The button on the last guide page finishes the guide and asks for the tab screen.
		guide.findViewById(R.id.imgview_item4).performClick();
		TabActivity main = (TabActivity) AppHost.next();
		assertTrue(main instanceof MainActivityTips);
		Activity shown = AppHost.tab(main);
		// settle lets the tab's backend requests answer before the screen is drawn.
		AppHost.settle();
		AppHost.snap(main, "02-tabs");
		AppHost.snap(shown, "03-" + main.getTabHost().getCurrentTabTag());
		int n = 4;
		for (int id : TABS) {
			((RadioButton) main.findViewById(id)).setChecked(true);
			shown = AppHost.tab(main);
			AppHost.settle();
			AppHost.snap(shown, "0" + n++ + "-" + main.getTabHost().getCurrentTabTag());
		}
		Activity again = AppHost.launch();
		assertTrue(again.isFinishing());
		// The second launch finishes at once, because the guide is already done, and asks straight
		// for the tab screen, which is the one snapped here.
		AppHost.snap(AppHost.next(), "10-second-start");
	}
}
