/*
 * Relays the ad library's AdMob full-screen close event to Unity by sending
 * onFullScreenSmallClosed to the Platform object with an empty argument.
 */
package com.peldera.basketballtournament.realbasketballbattle;

import com.doodlemobile.gamecenter.fullscreen.Resources;
import com.unity3d.player.UnityPlayer;

class AdmobFullCloseCallback implements Resources.AdmobFullCloseListener {
	
	final MainActivity mainActivity;
	AdmobFullCloseCallback(final MainActivity mainActivity){
		this.mainActivity = mainActivity;
	}

	@Override
	public void onAdmobFullClosed() {
		UnityPlayer.UnitySendMessage("Platform", "onFullScreenSmallClosed", "");
	}

}
