/*
 * Tests the reminders MainActivity schedules with AlarmManager and the notifications MyReceiver
 * shows when one fires, plus Rate, isNetworkAccess and the storage permission callback. The
 * default time zone is forced to UTC before each activity is built and restored afterwards, so the
 * next eight o'clock falls at a known instant.
 */
package com.peldera.basketballtournament.realbasketballbattle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import com.doodlemobile.gamecenter.cache.DGlobalPrefences;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
	private static final long HOUR = 3600 * 1000L, DAY = 24 * HOUR;
	/** 2026-01-01 00:00 UTC. */
	private static final long MIDNIGHT = 1767225600000L;
	/**
	 * Read when JUnit creates the instance, before start() changes the default, so restoreZone
	 * puts back the JVM's own zone.
	 */
	private final TimeZone zone = TimeZone.getDefault();
	private MainActivity activity;
	private ShadowAlarmManager alarms;

	@Before
	public void start() {
		// Set before the activity is built so that any time the activity works out uses UTC.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
	}

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	private void assertAlarm(int id, long delay, long interval) {
		// The activity reads the clock itself, so the expected trigger time is bracketed by
		// readings taken just before and after the call.
		long before = System.currentTimeMillis();
		activity.SetNotification(id, "Come back");
		long after = System.currentTimeMillis();
		// getNextScheduledAlarm also removes the alarm it returns.
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		assertTrue(alarm.getTriggerAtMs() >= before + delay && alarm.getTriggerAtMs() <= after + delay);
		assertEquals(interval, alarm.getIntervalMs());
	}

	@Test
	public void dailyReminderIsSetForTheNextEightOClock() {
		// At 07:30 UTC the next eight o'clock is 30 minutes away, and the alarm repeats daily.
		SystemClock.setCurrentTimeMillis(MIDNIGHT + 7 * HOUR + HOUR / 2);
		assertAlarm(1, HOUR / 2, DAY);
		// At 08:30 UTC today's eight o'clock has passed, so the alarm is 23.5 hours away.
		SystemClock.setCurrentTimeMillis(MIDNIGHT + 8 * HOUR + HOUR / 2);
		assertAlarm(1, 23 * HOUR + HOUR / 2, DAY);
	}

	@Test
	public void secondReminderRepeatsEveryThreeDaysAndOtherIdsSetNone() {
		assertAlarm(2, 3 * DAY, 3 * DAY);
		// Id 2's alarm was removed above, so an empty list shows that id 3 scheduled nothing.
		activity.SetNotification(3, "Come back");
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	@Test
	public void firedAlarmShowsTheNotificationThatOpensTheGame() throws Exception {
		activity.SetNotification(2, "Come back");
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		// Sending the alarm's PendingIntent broadcasts it, and idling the main looper runs the
		// receiver.
		alarm.operation.send();
		ShadowLooper.idleMainLooper();

		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification id is the reminder id.
		Notification shown = shadowOf(manager).getNotification(2);
		// The expected title comes from the alarm's intent, so the test does not fix its text.
		String title = shadowOf(alarm.operation).getSavedIntent().getStringExtra("title");
		assertEquals(title, shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Come back", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(MainActivity.class.getName(),
				shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void broadcastMissingAnExtraShowsNothing() {
		// This broadcast has the right action and receiver but carries only title and message, and
		// it must show nothing, unlike the alarm's own intent.
		activity.sendBroadcast(new Intent(activity, MyReceiver.class).setAction(MainActivity.MYACTION)
				.putExtra("title", "t").putExtra("message", "m"));
		ShadowLooper.idleMainLooper();
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
	}

	@Test
	public void rateOpensTheStorePageAndIgnoresAMissingStore() {
		activity.Rate();
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
		// From here startActivity throws when nothing handles the intent, so the second Rate
		// passes only if that is caught.
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.Rate();
	}

	@Test
	public void networkAccessNeedsAConnectedActiveNetwork() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(activity.isNetworkAccess());
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(activity.isNetworkAccess());
		// Having no active network at all also gives false rather than an exception.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(activity.isNetworkAccess());
	}

	@Test
	public void storagePermissionAnswerIsRecordedFor258Only() {
		String[] storage = { "android.permission.WRITE_EXTERNAL_STORAGE" };
		// The field is static, so it is cleared to tell an untouched value from a recorded one.
		DGlobalPrefences.permission_WRITE_EXTERNAL_STORAGE = null;
		// Code 257 is not the storage request and records nothing.
		activity.onRequestPermissionsResult(257, storage, new int[] { PackageManager.PERMISSION_GRANTED });
		assertNull(DGlobalPrefences.permission_WRITE_EXTERNAL_STORAGE);
		activity.onRequestPermissionsResult(258, storage, new int[] { PackageManager.PERMISSION_GRANTED });
		assertTrue(DGlobalPrefences.permission_WRITE_EXTERNAL_STORAGE);
		activity.onRequestPermissionsResult(258, storage, new int[] { PackageManager.PERMISSION_DENIED });
		assertFalse(DGlobalPrefences.permission_WRITE_EXTERNAL_STORAGE);
		activity.onRequestPermissionsResult(258, storage, new int[] { PackageManager.PERMISSION_GRANTED });
		// An empty result array counts as denied: after the grant above, the value turns false.
		activity.onRequestPermissionsResult(258, storage, new int[0]);
		assertFalse(DGlobalPrefences.permission_WRITE_EXTERNAL_STORAGE);
	}
}
