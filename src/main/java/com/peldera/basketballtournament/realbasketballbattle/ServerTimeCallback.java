/*
 * Uses the server time, in seconds, to detect a new day or month for MainActivity. Both flags are
 * reset on every call, so they reflect only the latest report, and a negative time is just logged.
 * A month change stores the month and day and sets only isNewMonth. Otherwise a changed day of
 * year is stored and sets isNewDay.
 */
package com.peldera.basketballtournament.realbasketballbattle;

import android.util.Log;

import com.doodlemobile.gamecenter.cache.DGlobalPrefences;
import com.doodlemobile.gamecenter.fullscreen.Resources;

import java.util.Calendar;

class ServerTimeCallback implements Resources.GetServerTimeListener {

	final MainActivity mainActivity;
	ServerTimeCallback(MainActivity mainActivity){
		this.mainActivity = mainActivity;
	}

	@Override
	public void onServerTimeRecived(long serverTime) {
		Log.e("ServerTime", "ServerTime: " + serverTime);
		mainActivity.isNewDay = false;
		mainActivity.isNewMonth = false;

		if (serverTime != -1 && serverTime >= 0) {

			// serverTime is shifted by the zone offset, while the month and day below come from
			// the unshifted time read by Calendar in the default zone.
			DGlobalPrefences.serverTime = DGlobalPrefences
					.GetTimeZoneOffsetSecond() + serverTime;

			Calendar cal = Calendar.getInstance();
			// Multiplied by 1000 because Calendar takes milliseconds and serverTime is in seconds.
			cal.setTimeInMillis(serverTime * 1000);
			int currentMonth = cal.get(Calendar.MONTH);
			int currentDay = cal.get(Calendar.DAY_OF_YEAR);
			if (currentMonth != mainActivity.doodlePreferences.getMonth()) {
				mainActivity.doodlePreferences
						.setMonth(currentMonth);
				mainActivity.doodlePreferences
						.setDay(currentDay);
				mainActivity.isNewMonth = true;
			} else if (currentDay != mainActivity.doodlePreferences
					.getDay()) {
				mainActivity.doodlePreferences
						.setDay(currentDay);
				mainActivity.isNewDay = true;
			}

		} else {
			Log.e("ServerTime",
					"Get ServerTime failed, you should ues local time instead.");
		}
	}

}
