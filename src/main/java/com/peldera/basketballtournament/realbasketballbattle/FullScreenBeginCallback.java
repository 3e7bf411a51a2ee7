/*
 * Only logs, under the FullScreen tag at error level, when the library signals that a full-screen
 * task has begun; no state changes and nothing goes to Unity.
 */
package com.peldera.basketballtournament.realbasketballbattle;

import android.util.Log;

import com.doodlemobile.gamecenter.fullscreen.Resources;

class FullScreenBeginCallback implements Resources.FullScreenTaskBeginListener {

	final MainActivity mainActivity;
	FullScreenBeginCallback(MainActivity mainActivity){
		this.mainActivity = mainActivity;
	}

	@Override
	public void onFullScreenTaskBegined() {
		Log.e("FullScreen", "task begin now");
	}

}
