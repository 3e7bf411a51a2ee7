// Stand-in for the ad and time SDK's listener registry: keeps each listener the app hands over; its time server answers this machine's clock.
package com.doodlemobile.gamecenter.fullscreen;

import android.os.Handler;
import android.os.Looper;

import com.doodlemobile.gamecenter.billing.util.IabHelper;
import com.doodlemobile.gamecenter.billing.util.Purchase;

public class Resources {
	public interface FullScreenTaskBeginListener {
		void onFullScreenTaskBegined();
	}

	public interface FullScreenClickListener {
		void onFullScreenClicked();
	}

	public interface FullScreenCloseListener {
		void onFullSCreenClosed();
	}

	public interface AdmobFullCloseListener {
		void onAdmobFullClosed();
	}

	public interface GetFullScreenResultListener {
		void onFullScreenResultRecived(String result, int retCode);
	}

	public interface GetServerTimeListener {
		void onServerTimeRecived(long serverTime);
	}

	public interface InAppBillingStartConsumeListener {
		void onInAppBillingStartConsume(IabHelper mHelper, Purchase purchase,
				IabHelper.OnConsumeFinishedListener mConsumeFinishedListener);
	}

	public static FullScreenTaskBeginListener fullScreenTaskBeginListener;
	public static FullScreenClickListener fullScreenClickListener;
	public static FullScreenCloseListener fullScreenCloseListener;
	public static AdmobFullCloseListener admobFullCloseListener;
	public static GetFullScreenResultListener getFullScreenResultListener;
	public static GetServerTimeListener getServerTimeListener;
	public static InAppBillingStartConsumeListener inAppBillingStartConsumeListener;

	public static void setFullScreenTaskBeginListener(FullScreenTaskBeginListener l) {
		fullScreenTaskBeginListener = l;
	}

	public static void setFullScreenClickListener(FullScreenClickListener l) {
		fullScreenClickListener = l;
	}

	public static void setFullScreenCloseListener(FullScreenCloseListener l) {
		fullScreenCloseListener = l;
	}

	public static void setAdmobFullCloseListener(AdmobFullCloseListener l) {
		admobFullCloseListener = l;
	}

	public static void setGetFullScreenResultListener(GetFullScreenResultListener l) {
		getFullScreenResultListener = l;
	}

	/** Keeps the listener and asks the time server, whose answer in seconds arrives on the main thread. */
	public static void setGetServerTimeListener(final GetServerTimeListener l) {
		getServerTimeListener = l;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				l.onServerTimeRecived(System.currentTimeMillis() / 1000);
			}
		});
	}

	public static void setInAppBillingStartConsumeListener(InAppBillingStartConsumeListener l) {
		inAppBillingStartConsumeListener = l;
	}
}
