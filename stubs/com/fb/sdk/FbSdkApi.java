// Stand-in for the social SDK: logs its start.
package com.fb.sdk;

import android.app.Activity;
import android.util.Log;

public class FbSdkApi {
	public static void init(Activity activity) {
		Log.i("FbSdkApi", "init");
	}
}
