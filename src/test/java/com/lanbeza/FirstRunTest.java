/*
 * Checks the first-run path end to end: the launcher opens the four-page guide, whose last page
 * leads to the tab screen with the home tab shown. It then checks that a second launch in the same
 * process closes itself and goes straight to the tab screen.
 */
package com.lanbeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.main.GuideActivity;
import com.lanbeza.activity.main.HomeActivity;
import com.lanbeza.activity.main.MainActivityTips;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

	@Test
	public void guideLeadsToHomeOnceThenSecondStartSkipsIt() throws Exception {
		AppHost.backend();
		Activity guide = AppHost.launch();
		assertTrue(guide instanceof GuideActivity);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guidePages);
		assertEquals(4, pager.getAdapter().getCount());
		// Index 3 is the last of the four pages, which holds imgview_item4.
		pager.setCurrentItem(3);
		AppHost.idle();
		guide.findViewById(R.id.imgview_item4).performClick();
		assertTrue(guide.isFinishing());
		MainActivityTips tabs = (MainActivityTips) AppHost.next();
		// The tab screen opens with the home RadioButton checked and the matching "tab_home" tab
		// current.
		assertTrue(((RadioButton) tabs.findViewById(R.id.rb_main)).isChecked());
		assertEquals("tab_home", tabs.getTabHost().getCurrentTabTag());
		assertTrue(AppHost.tab(tabs) instanceof HomeActivity);

		Activity again = AppHost.launch();
		// By now the guide has recorded that it was seen, so the launcher activity finishes at
		// once instead of showing it again.
		assertTrue(again.isFinishing());
		assertTrue(AppHost.next() instanceof MainActivityTips);
	}
}
