// Stand-in for the Flurry analytics SDK: logs when the session opens and closes.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
	/**
	 * Only logs, whereas Flurry starts a reported session.
	 */
	public static void onStartSession(Context context) {
		Log.i("FlurryAgent", "session start");
	}

	public static void onEndSession(Context context) {
		Log.i("FlurryAgent", "session end");
	}
}
