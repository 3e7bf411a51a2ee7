// Stand-in for the SDK's global settings: the server time, the device's time zone offset and the storage permission answer.
package com.doodlemobile.gamecenter.cache;

import java.util.TimeZone;

public class DGlobalPrefences {
	public static long serverTime;
	/** null until a permission answer is recorded. */
	public static Boolean permission_WRITE_EXTERNAL_STORAGE;

	public static long GetTimeZoneOffsetSecond() {
		return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
	}

	public static void setPermission_WRITE_EXTERNAL_STORAGE(boolean granted) {
		permission_WRITE_EXTERNAL_STORAGE = granted;
	}
}
