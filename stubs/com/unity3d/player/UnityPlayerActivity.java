// Stand-in for the Unity engine's activity: sets UnityPlayer.currentActivity and shows a plain view as the game.
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class UnityPlayerActivity extends Activity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UnityPlayer.currentActivity = this;
		// A plain view stands in for Unity's rendering player.
		View game = new View(this);
		game.setBackgroundColor(Color.DKGRAY);
		setContentView(game);
	}
}
