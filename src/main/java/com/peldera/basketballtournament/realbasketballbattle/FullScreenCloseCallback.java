/*
 * Tells Unity that a full-screen ad has closed by sending onFullScreenSmallClosed to the Platform
 * object. It is the same message the AdMob close callback sends, so Unity receives one message for
 * both close events.
 */
package com.peldera.basketballtournament.realbasketballbattle;

import com.doodlemobile.gamecenter.fullscreen.Resources;
import com.unity3d.player.UnityPlayer;

class FullScreenCloseCallback implements Resources.FullScreenCloseListener {


    final MainActivity mainActivity;
    FullScreenCloseCallback(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public void onFullSCreenClosed() {
        UnityPlayer.UnitySendMessage("Platform", "onFullScreenSmallClosed", "");
    }

}
