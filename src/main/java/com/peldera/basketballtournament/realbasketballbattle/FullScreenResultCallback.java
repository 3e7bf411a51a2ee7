/*
 * Logs the result string that comes with the library's full-screen result event; retCode is
 * neither logged nor checked, and no state changes.
 */
package com.peldera.basketballtournament.realbasketballbattle;

import android.util.Log;

import com.doodlemobile.gamecenter.fullscreen.Resources;

class FullScreenResultCallback implements Resources.GetFullScreenResultListener {
	final MainActivity mainActivity;
	FullScreenResultCallback(MainActivity mainActivity){
		this.mainActivity = mainActivity;
	}

	@Override
	public void onFullScreenResultRecived(String result, int retCode) {
		Log.e("FullScreen", "Result is: " + result);
	}

}
