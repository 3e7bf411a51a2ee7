/*
 * Logs under the FullScreen tag at error level each time the library reports a click on a
 * full-screen ad; no state changes.
 */
package com.peldera.basketballtournament.realbasketballbattle;

import android.util.Log;

import com.doodlemobile.gamecenter.fullscreen.Resources;

class FullScreenClickCallback implements Resources.FullScreenClickListener {
	
	final MainActivity mainActivity;
	FullScreenClickCallback(MainActivity mainActivity){
		this.mainActivity = mainActivity;
	}

	@Override
	public void onFullScreenClicked() {
		Log.e("FullScreen", "FullScreen Clicked!");
	}

}
