/*
 * Hosts the Unity game on Android and bridges it to billing, ads, analytics and local alarms.
 * onCreate sets up the store, inflates an overlay holding a loading view, and registers callback
 * objects on the static Resources hooks. Those callbacks later message Unity or set isNewDay and
 * isNewMonth. Public methods let the game start a purchase (callBilling posts to the store's
 * handler), read and add coin, gem, card and package counts kept in doodlePreferences, query ad
 * state and schedule notifications. A completed purchase reaches HintGoods.onPurchaseSuccess,
 * which credits currency, messages Unity and may turn on ad-free mode.
 */
package com.peldera.basketballtournament.realbasketballbattle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.d.flurryanalytics.FlurryHelper;
import com.dis.gpdisclaimer.ReliefActivity;
import com.doodlemobile.gamecenter.Platform;
import com.doodlemobile.gamecenter.billing.Goods;
import com.doodlemobile.gamecenter.billing.Store;
import com.doodlemobile.gamecenter.billing.util.Purchase;
import com.doodlemobile.gamecenter.cache.DGlobalPrefences;
import com.doodlemobile.gamecenter.fullscreen.Resources;
import com.fb.sdk.FbSdkApi;
import com.flurry.android.FlurryAgent;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.Field;

public class MainActivity extends UnityPlayerActivity implements
		ActivityCompat.OnRequestPermissionsResultCallback {
	private static final String ADMOB_ID = "YOUR_ADMOB_ID";
	private static final String FLURRY_ID = "YOUR_FLURRY_ID";
	private static final String GA_ID = "YOUR_GA_ID";
	protected static final String MYACTION = "com.wanxing.basketball.ACTION";

	/**
	 * Paired by index with SKU_NUM, the coin amount that HintGoods credits; sku_499 gives 13000
	 * coins.
	 */
	private static final String[] SKU_ID = { "sku_199", "sku_499", "sku_999",
			"sku_1999", "sku_4999", "sku_9999" };

	private static final int[] SKU_NUM = { 5000, 13000, 30000, 65000, 170000,
			350000 };

	private static final String[] HYPER_ID = { "hyper_199", "hyper_499",
			"hyper_999", "hyper_1999", "hyper_4999", "hyper_9999" };

	/**
	 * Gem amounts, paired by index with HYPER_ID; hyper_999 credits 300 gems.
	 */
	private static final int[] HYPER_NUM = { 50, 130, 300, 650, 1700, 3500 };

	/**
	 * The single offer product. OFFER_NUM[0] is 1, and onPurchaseSuccess uses it to limit the
	 * OFFER_ID check to loop index 0.
	 */
	private static final String[] OFFER_ID = { "offer_499" };
	private static final int[] OFFER_NUM = { 1 };

	private static boolean isfail = false;

	/**
	 * Created in onCreate, so every method that reads or writes counts, flags or day and month
	 * markers through it must run after onCreate.
	 */
	DoodlePreferences doodlePreferences;
	private String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	/**
	 * Built during field initialisation, before onCreate, with all 13 products: six coin packs,
	 * six gem packs and one offer. The store created on the next line receives this array.
	 */
	private Goods[] goodsArray = new Goods[] {
			new HintGoods(this, SKU_ID[0], SKU_NUM[0], false),
			new HintGoods(this, SKU_ID[1], SKU_NUM[1], true),
			new HintGoods(this, SKU_ID[2], SKU_NUM[2], true),
			new HintGoods(this, SKU_ID[3], SKU_NUM[3], true),
			new HintGoods(this, SKU_ID[4], SKU_NUM[4], true),
			new HintGoods(this, SKU_ID[5], SKU_NUM[5], true),
			new HintGoods(this, HYPER_ID[0], HYPER_NUM[0], false),
			new HintGoods(this, HYPER_ID[1], HYPER_NUM[1], true),
			new HintGoods(this, HYPER_ID[2], HYPER_NUM[2], true),
			new HintGoods(this, HYPER_ID[3], HYPER_NUM[3], true),
			new HintGoods(this, HYPER_ID[4], HYPER_NUM[4], true),
			new HintGoods(this, HYPER_ID[5], HYPER_NUM[5], true),
			new HintGoods(this, OFFER_ID[0], OFFER_NUM[0], false) };
	private Store store = new Store(base64EncodedPublicKey, goodsArray);

	/**
	 * Taken from the store when the activity is constructed; callBilling posts message ids to it.
	 */
	public final Handler billHandler = store.getBillingHandler();

	private RelativeLayout fakeLoading;
	/**
	 * Wall-clock deadline set in onCreate to 5500 ms after start; internalGetTimeLeft counts down
	 * to it.
	 */
	private long endLoadingTime;

	public static Rect rect;
	public static final int minWidth_dp = 320;
	public static final int minHeight_dp = 50;
	public static final int maxWidth = 420;
	public static final int maxHeight = 73;
	public static int minWidth = 0;
	public static int minHeight = 0;

	boolean isNewDay, isNewMonth;

	/**
	 * Caches the API level in SDK_LEVEL. It reads Build.VERSION.SDK_INT by reflection and keeps
	 * ECLAIR if that lookup throws, so a failed lookup leaves isLowSDK true.
	 */
	public int GetSDKLevel() {
		if (SDK_LEVEL != -1)
			return SDK_LEVEL;
		SDK_LEVEL = Build.VERSION_CODES.ECLAIR;
		try {
			Field f = Build.VERSION.class.getField("SDK_INT");
			SDK_LEVEL = (Integer) f.get(new Build.VERSION());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return SDK_LEVEL;
	}

	/**
	 * -1 means the level has not been read yet; the first GetSDKLevel call replaces it.
	 */
	int SDK_LEVEL = -1;

	boolean isLowSDK;

	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// keep screen turn on
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {
		}

		// Starts as true and is cleared only when the level is GINGERBREAD or higher.
		isLowSDK = true;
		GetSDKLevel();
		if (SDK_LEVEL >= Build.VERSION_CODES.GINGERBREAD)
			isLowSDK = false;

		doodlePreferences = new DoodlePreferences(this);

		store.onCreate(this);

		// If inflation fails, fakeLoading stays null, and the later hideFakeLoading call only
		// prints the resulting exception.
		try {
			LayoutInflater lyInflater = this.getLayoutInflater();
			View view = lyInflater.inflate(R.layout.main, null);
			addContentView(view, new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			fakeLoading = this.findViewById(R.id.fake_loading);
		} catch (Exception e) {
			e.printStackTrace();
		}

		endLoadingTime = System.currentTimeMillis() + 5500;
		ReliefActivity.showDialog(this);
		FbSdkApi.init(this);
		FlurryHelper.flurryInit(this);
		// Static hooks on Resources: ServerTimeCallback fills isNewDay and isNewMonth, and
		// ConsumeStartCallback starts purchase consumption.
		Resources.setFullScreenTaskBeginListener(new FullScreenBeginCallback(this));
		Resources.setFullScreenClickListener(new FullScreenClickCallback(this));
		Resources.setFullScreenCloseListener(new FullScreenCloseCallback(this));
		Resources.setAdmobFullCloseListener(new AdmobFullCloseCallback(this));
		Resources.setGetFullScreenResultListener(new FullScreenResultCallback(this));
		Resources.setGetServerTimeListener(new ServerTimeCallback(this));
		Resources.setInAppBillingStartConsumeListener(new ConsumeStartCallback(this));
	}

	/**
	 * The store gets billing results first; the activity's own handling runs only when the store
	 * returns false.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (!store.onActivityResult(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Request 258 records in DGlobalPrefences whether external-storage write was granted, and
		// an empty result array counts as denied. Request 257 changes nothing, and other codes are
		// ignored.
		switch (requestCode) {
		case 257: {
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

			}
			break;
		}
		case 258: {
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				DGlobalPrefences.setPermission_WRITE_EXTERNAL_STORAGE(true);
			} else {

				DGlobalPrefences.setPermission_WRITE_EXTERNAL_STORAGE(false);
			}
			break;
		}

		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Each Flurry session opened here is closed in onStop.
		FlurryAgent.onStartSession(this);
	}

	protected void onPause() {
		super.onPause();
	}

	protected void onResume() {
		super.onResume();
	}

	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	protected void onDestroy() {
		super.onDestroy();
		// The store is released before System.exit ends the process.
		store.onDestroy();
		System.exit(0);
	}

	/**
	 * Posts the hide to the UI thread, so the game may call it from any thread.
	 */
	public void hideFakeLoading() {
		try {
			this.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					try {
						fakeLoading.setVisibility(View.GONE);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Can go negative: at 6000 ms after onCreate it returns -500.
	 */
	public long internalGetTimeLeft() {
		return endLoadingTime - System.currentTimeMillis();
	}

	/**
	 * Read-once flag: a true value is cleared as it is returned, so a second call gives false
	 * until ServerTimeCallback sets it again.
	 */
	public boolean isNextDayBonus() {
		boolean wasNewDay = isNewDay;
		if (wasNewDay)
			isNewDay = false;
		return wasNewDay;
	}

	/**
	 * Same read-once rule as isNextDayBonus, for the month flag set by ServerTimeCallback.
	 */
	public boolean isNewMonth() {
		boolean wasNewMonth = isNewMonth;
		if (wasNewMonth)
			isNewMonth = false;
		return wasNewMonth;
	}

	private boolean IsLowSDK() {
		return isLowSDK;
	}

	public void setAdsFree(boolean b) {
		doodlePreferences.setAdsFree(b);
	}

	public boolean getIsAdFree() {
		return doodlePreferences.isAdsFree();
	}

	private boolean isAdReadyToDisplay() {
		return isLowSDK;
	}

	private void displayAd() {
	}

	public void failedToReceiveAd(int arg0) {

	}

	public void showFeatureView() {

	}

	public void closeFeatureView() {

	}
	
	public void showFullScreen(final boolean isLargeFullScreen) {
	
	}
	
	
	public void closeFullScreen() {

	}

	/**
	 * Ad-free players get false without the platform being asked; isFullScreenReady follows the
	 * same rule.
	 */
	public boolean isFullScreenShowing() {
		if (getIsAdFree()) {
			return false;
		}

		return Platform.isFullScreenSmallShowing();
	}

	public boolean isFullScreenReady() {
		if (getIsAdFree()) {
			return false;
		}

		return Platform.isFullScreenSmallIsReady();
	}

	/**
	 * Inner class, so onPurchaseSuccess reaches the enclosing activity's counters and ad-free
	 * setter.
	 */
	public class HintGoods extends Goods {
		private String sku;
		private int increment;

		public HintGoods(Activity mainActivity, String sku, int increment,
				boolean consumable) {
			super(sku);
			this.sku = sku;
			this.increment = increment;
		}

		public void onPurchaseSuccess(Purchase purchase) {

			// Scans six indexes. Only at i == 0, since OFFER_NUM[0] is 1, is the offer id tested,
			// and the offer grants 3 packages, 2000 coins and 50 cards. Otherwise a coin id
			// credits increment as coins and a gem id credits it as gems. The ids are compared
			// with ==, so sku must be the same String instance as the array entry.
			for (int i = 0; i < 6; i++) {

				if (i < OFFER_NUM[0] && sku == OFFER_ID[i]) {

					MainActivity.this.addPackageCount(3);
					MainActivity.this.addCoinCount(2000);
					MainActivity.this.addCardCount(50);

					break;
				} else if (sku == SKU_ID[i]) {
					MainActivity.this.addCoinCount(increment);
					break;
				} else if (sku == HYPER_ID[i]) {
					MainActivity.this.addGemCount(increment);
					break;
				}
			}
			
			// Sent after crediting, with the sku as the argument.
			UnityPlayer.UnitySendMessage("Platform", "onPurcaseSuccess", sku);

			// Matches increment against the coin amounts: 13000 hits i = 1 and sets ad-free, while
			// 5000 hits i = 0 and leaves ads on.
			for (int i = 0; i < 6; i++) {

				if (increment == SKU_NUM[i]) {

					if (i != 0)
						MainActivity.this.setAdsFree(true);
					break;
				}

			}

			// Same rule for gem amounts: 50 leaves ads on, and 130 or more sets ad-free. The
			// offer's increment of 1 matches neither table, so the offer never sets ad-free.
			for (int i = 0; i < 6; i++) {

				if (increment == HYPER_NUM[i]) {

					if (i != 0)
						MainActivity.this.setAdsFree(true);
					break;
				}

			}
		}
	}

	/**
	 * Opens this package's store listing through a market: URI; if no app can handle it, the
	 * exception is swallowed and nothing happens.
	 */
	public void Rate() {

		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(myAppLinkToMarket);
		} catch (ActivityNotFoundException e) {
		}
	}

	public void MoreGame() {

	}

	/**
	 * Returns false when the service lookup throws or no network is active; otherwise it returns
	 * the active network's connected state.
	 */
	public boolean isNetworkAccess() {
		ConnectivityManager mConnectivity = null;
		NetworkInfo info = null;
		boolean check = false;
		try {
			mConnectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			info = mConnectivity.getActiveNetworkInfo();

			if (info != null) {
				check = info.isConnected();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return check;
	}

	/**
	 * Schedules repeating alarms that fire MyReceiver with a title, message, id and class name. Id
	 * 1 repeats daily from the next 08:00, id 2 every three days, and any other id schedules
	 * nothing. The id is also the PendingIntent request code, so calling again with the same id
	 * updates that alarm and its extras instead of adding another.
	 */
	public void SetNotification(final int id, final String content) {

		// MyReceiver loads this name with Class.forName to build the tap intent, so it must stay
		// this class's full name.
		final String unityClass = "com.peldera.basketballtournament.realbasketballbattle.MainActivity";

		final String title = "Fanatical Basketball";
		Activity currentActivity = UnityPlayer.currentActivity;
		AlarmManager am = (AlarmManager) currentActivity
				.getSystemService(Context.ALARM_SERVICE);

		Intent intent = new Intent(currentActivity, MyReceiver.class)
				.setAction(MYACTION);
		intent.putExtra("title", title);
		intent.putExtra("message", content);
		intent.putExtra("id", id);
		intent.putExtra("unityClass", unityClass);

		long startTime = 0;

		// Targets the next 08:00 local time. At 14:30:00, hour 14 >= 8, so the target is 32 h and
		// the delay is (115200 - 52200) s = 17.5 h. At 08:30 the delay is 23.5 h.
		if (id == 1) { // repeated
			Time t = new Time();
			t.setToNow();

			int currentHour = t.hour;
			int currentMinute = t.minute;
			int currentSecond = t.second;

			int standardHour = 8;
			if (currentHour >= standardHour)
				standardHour = standardHour + 24;

			long delay = (standardHour * 3600 - (currentHour * 3600
					+ currentMinute * 60 + currentSecond)) * (long) 1000;
			startTime = System.currentTimeMillis() + delay;

			am.setRepeating(
					AlarmManager.RTC_WAKEUP,
					startTime,
					AlarmManager.INTERVAL_DAY,
					PendingIntent.getBroadcast(currentActivity, id, intent,
							PendingIntent.FLAG_UPDATE_CURRENT));
		} else if (id == 2) { // repeated
			// The first alarm and each repeat come 3 days apart.
			startTime = System.currentTimeMillis() + AlarmManager.INTERVAL_DAY * 3;

			am.setRepeating(
					AlarmManager.RTC_WAKEUP,
					startTime,
					AlarmManager.INTERVAL_DAY * 3,
					PendingIntent.getBroadcast(currentActivity, id, intent,
							PendingIntent.FLAG_UPDATE_CURRENT));
		}
	}

	/**
	 * id becomes the message's what field on the store's handler; the store decides what each id
	 * does.
	 */
	public void callBilling(int id) {
		billHandler.sendEmptyMessage(id);
	}

	public void addCoinCount(int c) {
		doodlePreferences.addCoinCount(c);
	}

	public int getCoinCount() {
		return doodlePreferences.getCoinCount();
	}

	public void addGemCount(int c) {
		doodlePreferences.addGemCount(c);
	}

	public int getGemCount() {
		return doodlePreferences.getGemCount();
	}

	public int getCardCount() {
		return doodlePreferences.getCardCount();
	}

	public void addCardCount(int c) {
		doodlePreferences.addCardCount(c);
	}

	public int getPackageCount() {
		return doodlePreferences.getPackageCount();
	}

	public void addPackageCount(int c) {
		doodlePreferences.addPackageCount(c);
	}

	public void flurryEventUnlockAllTeam() {

	}

	public void flurryEventHighestLevel(int level) {

	}

	public void flurryEventHighestLevelTeam(int team) {

	}

	public void flurryEventCoachUpgrade(int coach) {

	}

	public void flurryEventUnlockAction(int actionCount) {

	}

	public void flurryEventUnlockClothe(int clotheCount) {

	}

	public void flurryEventUnlockBall(int ballCount) {

	}

	public void flurryEventBuyCard(int cost) {

	}

	public void flurryEventIAP(int center) {

	}

	public void flurryEventBuyPhysical(int physical) {

	}

	public void flurryEventQuickPlayStart() {

	}

	public void flurryEventQuickPlayResult(int result) {

	}

	public void flurryEventLeaguePlayStart(int running) {

	}

	public void flurryEventLeaguePlayResult(int running) {

	}

	public void flurryEventUnlockLeague(int level) {

	}

	public void flurryEventPlayLeagueCount(int level) {

	}

	public void flurryEventFinishLeagueCount(int level) {

	}

	public void flurryEventWinLeagueCount(int level) {

	}

	public void flurryEventDailyBonus(int bonus) {

	}

	public void flurryEventTimeBonus(int bonus) {

	}

	public void flurryEventAchievementWin(int achieve) {

	}

	public void flurryEventAchievementOpenPackages(int achieve) {

	}

	public void flurryEventAchievementCoachMax(int achieve) {

	}

	public void flurryBuyPackage_Normal() {

	}

	public void flurryBuyTicket() {

	}

	public void flurryCostGemUnlockMode() {

	}

	public void flurryTutorial(int team) {

	}

	public void flurryFirstBuyNormalPackage() {

	}

	public void flurryFirstBuyAdvancePackage() {

	}

	public void flurryOpenPackageCount(int count) {

	}

	public void flurryLevel_Enter(int level) {

	}

	public void flurryLevel_Win(int level) {

	}

	public void flurryLevel_Lose(int level) {

	}

	
	public boolean IsEnterRealGame() {
		return doodlePreferences.IsEnterRealGame();
	}

	public boolean IsShowedRate() {
		return doodlePreferences.IsRate();
	}

	public void setEnterRealGame() {
		doodlePreferences.setEnterRealGame();
	}

	public void setShowedRate() {

		doodlePreferences.setRate();
	}
	
	public void flurryBuyPackage_Advance() {

	}

}
