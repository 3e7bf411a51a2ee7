/*
 * Builds the activity once and prints the loading view's visibility, the disclaimer dialog's title
 * and message, the loading time left and the new-month flag. It asserts nothing, so it passes
 * whatever they show.
 */
package com.peldera.basketballtournament.realbasketballbattle;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the game as Android launches it (Robolectric as the host) and prints what the player sees.
 * Surefire does not run it by default: mvn -q test -Dtest=StartGame
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View loading = activity.findViewById(R.id.fake_loading);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("Loading screen shown: " + (loading.getVisibility() == View.VISIBLE));
		System.out.println("Dialog shown: " + dialog.isShowing() + " (" + shadowOf(dialog).getTitle() + ": "
				+ shadowOf(dialog).getMessage() + ")");
		System.out.println("Loading time left: " + activity.internalGetTimeLeft() + " ms");
		// Reading the flag clears it, so this prints true only the first time it is asked.
		System.out.println("New month bonus: " + activity.isNewMonth());
	}
}
