// Stand-in for the Unity engine's player: holds the current activity and logs each message sent to a game object.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
	public static Activity currentActivity;

	public static void UnitySendMessage(String gameObject, String method, String arg) {
		// Only logs, whereas Unity calls the named object's method.
		Log.i("Unity", gameObject + "." + method + "(" + arg + ")");
	}
}
