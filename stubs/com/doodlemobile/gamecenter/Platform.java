// Stand-in for the ad SDK's Platform: no ad loads here, so the small full-screen ad is ready or showing only when a test sets it.
package com.doodlemobile.gamecenter;

public class Platform {
	public static boolean fullScreenSmallReady, fullScreenSmallShowing;

	public static boolean isFullScreenSmallIsReady() {
		return fullScreenSmallReady;
	}

	public static boolean isFullScreenSmallShowing() {
		return fullScreenSmallShowing;
	}
}
