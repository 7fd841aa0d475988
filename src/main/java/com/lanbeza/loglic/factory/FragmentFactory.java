/*
 * Builds the app's screen fragments from an integer position and caches each one, so a known
 * position returns the same instance on later calls. It also has a helper that opens a support
 * FragmentTransaction.
 */
package com.lanbeza.loglic.factory;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lanbeza.activity.goods.CorrelationTaskFragment;
import com.lanbeza.activity.goods.GoodsDetailsFragment;
import com.lanbeza.activity.main.ShufflingFragment;
import com.lanbeza.activity.task.SimilarityTaskFragment;
import com.lanbeza.activity.task.TaskDeclarationFragment;
import com.lanbeza.activity.task.TaskGoodsFragment;
import com.lanbeza.activity.task.TaskStrategyFragment;
import com.lanbeza.activity.user.UserInfoFragment;
import com.lanbeza.activity.user.UserTaskFragment;

import java.util.HashMap;
import java.util.Map;

public class FragmentFactory {
	
	/**
	 * The cache is static, so a cached fragment outlives the activity that first showed it and is
	 * reused by any later caller asking for the same position.
	 */
	public static Map<Integer,Fragment> mFragmentCache = new HashMap<Integer, Fragment>();

	/**
	 * Positions 1 to 9 each map to one fragment class; for example, 6 gives GoodsDetailsFragment,
	 * and any other value returns null.
	 */
	public static Fragment getFragment(int postion) {
		Fragment fragment = mFragmentCache.get(postion);
		
		if (fragment == null) {
			switch (postion) {
			case 6:
				fragment = new GoodsDetailsFragment();
				break;
			case 7:
				fragment = new CorrelationTaskFragment();
				break;
			case 1:
				fragment = new TaskGoodsFragment();
				break;
			case 2:
				fragment = new TaskStrategyFragment();
				break;
			case 3:
				fragment = new TaskDeclarationFragment();
				break;
			case 4:
				fragment = new SimilarityTaskFragment();
				break;
			case 5:
				fragment = new ShufflingFragment();
				break;
			case 8:
				fragment = new UserInfoFragment();
				break;
			case 9:
				fragment = new UserTaskFragment();
				break;
			default :
				break;
			}
			
			// For an unknown position this stores null, which the lookup above treats as a miss,
			// so the switch runs again on the next call.
			mFragmentCache.put(postion, fragment);
		}
		
		return fragment;
	}

	/**
	 * Opens a fresh transaction on the activity's support fragment manager on each call; nothing
	 * takes effect until the caller commits it.
	 */
	public static FragmentTransaction getTransaction(FragmentActivity activity) {
		FragmentManager manager = activity.getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		return transaction;
	}
}
