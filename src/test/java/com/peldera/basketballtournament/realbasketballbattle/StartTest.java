/*
 * Checks what one start of MainActivity leaves behind: Unity's current activity, a screen kept on,
 * the loading view, the disclaimer and the loading countdown. It then checks that hideFakeLoading
 * hides the view and that saved player data reaches a second activity.
 */
package com.peldera.basketballtournament.realbasketballbattle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void startShowsLoadingScreenAndDisclaimerAndCountsDown() {
		MainActivity activity = start();
		assertSame(activity, UnityPlayer.currentActivity);
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.fake_loading).getVisibility());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		long left = activity.internalGetTimeLeft();
		// Right after setup, the countdown still has between 4 and 5.5 seconds left.
		assertTrue(left > 4000 && left <= 5500);
		// The Flurry session start must be the first log under that tag.
		assertEquals("session start", ShadowLog.getLogsForTag("FlurryAgent").get(0).msg);
	}

	@Test
	public void hideFakeLoadingHidesTheLoadingScreen() {
		MainActivity activity = start();
		activity.hideFakeLoading();
		// The view is hidden only once the main looper runs.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, activity.findViewById(R.id.fake_loading).getVisibility());
	}

	@Test
	public void playerDataSurvivesRestart() {
		MainActivity first = start();
		assertFalse(first.getIsAdFree() || first.IsEnterRealGame() || first.IsShowedRate());
		first.addCoinCount(100);
		first.addCoinCount(20);
		first.addGemCount(5);
		first.addCardCount(3);
		first.addPackageCount(2);
		first.setAdsFree(true);
		first.setEnterRealGame();
		first.setShowedRate();

		// A second activity in the same test reads the same preferences, so the two coin additions
		// sum to 120.
		MainActivity again = start();
		assertEquals(120, again.getCoinCount());
		assertEquals(5, again.getGemCount());
		assertEquals(3, again.getCardCount());
		assertEquals(2, again.getPackageCount());
		assertTrue(again.getIsAdFree() && again.IsEnterRealGame() && again.IsShowedRate());
	}
}
