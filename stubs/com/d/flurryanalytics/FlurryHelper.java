// Stand-in for the analytics helper SDK: logs its start.
package com.d.flurryanalytics;

import android.app.Activity;
import android.util.Log;

public class FlurryHelper {
	public static void flurryInit(Activity activity) {
		Log.i("FlurryHelper", "init");
	}
}
