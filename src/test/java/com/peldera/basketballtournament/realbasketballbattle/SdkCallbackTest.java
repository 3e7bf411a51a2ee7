/*
 * Tests how MainActivity answers the SDK callbacks it registers in Resources. Server times set the
 * new-month and next-day flags, and each flag reads true only once. Ads-free hides the full-screen
 * ad state, and ad closes reach Unity.
 */
package com.peldera.basketballtournament.realbasketballbattle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.doodlemobile.gamecenter.Platform;
import com.doodlemobile.gamecenter.fullscreen.Resources;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SdkCallbackTest {
	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void noAd() {
		// The Platform fields are static, so clearing them keeps one test's ad state out of the
		// next.
		Platform.fullScreenSmallReady = Platform.fullScreenSmallShowing = false;
	}

	@Test
	public void firstStartRaisesNewMonthOnceAndRestartOnTheSameDayRaisesNothing() {
		MainActivity activity = start();
		// The current time arrives once the listener is set at start, and the stored month -1
		// makes it a new month, reported once.
		assertTrue(activity.isNewMonth());
		assertFalse(activity.isNewMonth());
		assertFalse(activity.isNextDayBonus());

		MainActivity again = start();
		// The second start sees the same preferences and the same day and month, so nothing is
		// raised.
		assertFalse(again.isNewMonth() || again.isNextDayBonus());
	}

	@Test
	public void laterDayRaisesDayBonusOnceAndFailedFetchClearsIt() {
		MainActivity activity = start();
		activity.isNewMonth();
		Calendar otherDay = Calendar.getInstance();
		// Moves to day 1, or to day 2 when today is the 1st, so the day changes but the month does
		// not.
		otherDay.set(Calendar.DAY_OF_MONTH, otherDay.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
		Resources.getServerTimeListener.onServerTimeRecived(otherDay.getTimeInMillis() / 1000);
		assertFalse(activity.isNewMonth());
		assertTrue(activity.isNextDayBonus());
		assertFalse(activity.isNextDayBonus());

		otherDay.add(Calendar.DAY_OF_MONTH, 1);
		Resources.getServerTimeListener.onServerTimeRecived(otherDay.getTimeInMillis() / 1000);
		// -1 stands for a failed fetch, and it clears the bonus raised just before.
		Resources.getServerTimeListener.onServerTimeRecived(-1);
		assertFalse(activity.isNextDayBonus() || activity.isNewMonth());
	}

	@Test
	public void fullScreenAdIsNeverOfferedToAdFreePlayers() {
		MainActivity activity = start();
		assertFalse(activity.isFullScreenReady() || activity.isFullScreenShowing());
		Platform.fullScreenSmallReady = Platform.fullScreenSmallShowing = true;
		assertTrue(activity.isFullScreenReady() && activity.isFullScreenShowing());
		activity.setAdsFree(true);
		assertFalse(activity.isFullScreenReady() || activity.isFullScreenShowing());
	}

	@Test
	public void closedAdTellsUnity() {
		start();
		Resources.fullScreenCloseListener.onFullSCreenClosed();
		Resources.admobFullCloseListener.onAdmobFullClosed();
		// Both close callbacks send the same message to Unity, one each.
		assertEquals(2, ShadowLog.getLogsForTag("Unity").stream()
				.filter(l -> l.msg.equals("Platform.onFullScreenSmallClosed()")).count());
	}
}
