/*
 * Drives MainActivity's purchase path under Robolectric. callBilling asks the store, the purchase
 * screen it starts is answered through onActivityResult, and the tests check the granted counts,
 * the ads-free flag and the "Unity" and "Store" logs. Store.paid decides whether a purchase
 * succeeds and is reset after each test.
 */
package com.peldera.basketballtournament.realbasketballbattle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.doodlemobile.gamecenter.billing.Store;
import com.doodlemobile.gamecenter.billing.util.IabHelper;
import com.doodlemobile.gamecenter.billing.util.Purchase;
import com.doodlemobile.gamecenter.fullscreen.Resources;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	private MainActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void unpaid() {
		// Store.paid is static and would otherwise leak into the next test, which expects an
		// unpaid store.
		Store.paid = false;
	}

	/** Unity asks for goods i; the store's purchase screen answers OK, as the host delivers it. */
	private Intent callBilling(int i) {
		activity.callBilling(i);
		// The store's handler runs on the main looper, so the purchase screen has been started
		// only once the looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivityForResult().intent;
	}

	private void buy(int i) {
		// receiveResult answers under the request code the screen was started with, which is the
		// store's own.
		shadowOf(activity).receiveResult(callBilling(i), Activity.RESULT_OK, new Intent());
	}

	private boolean logged(String tag, String msg) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(msg));
	}

	@Test
	public void unpaidPurchaseGrantsNothing() {
		buy(1);
		assertEquals(0, activity.getCoinCount());
		assertFalse(activity.getIsAdFree());
		assertFalse(logged("Unity", "Platform.onPurcaseSuccess(sku_499)"));
	}

	@Test
	public void paidCoinsAreGrantedReportedConsumedAndTurnAdsOff() {
		Store.paid = true;
		buy(1);
		// Goods 1 is sku_499: it gives 13000 coins and turns ads off, and then the purchase is
		// consumed.
		assertEquals(13000, activity.getCoinCount());
		assertTrue(logged("Unity", "Platform.onPurcaseSuccess(sku_499)"));
		assertTrue(activity.getIsAdFree());
		assertTrue(logged("Store", "consumed sku_499"));
	}

	@Test
	public void paidFirstTierGemsLeaveAdsOn() {
		Store.paid = true;
		buy(6);
		assertEquals(50, activity.getGemCount());
		assertEquals(0, activity.getCoinCount());
		assertFalse(activity.getIsAdFree());
	}

	@Test
	public void paidOfferGrantsPackagesCoinsAndCards() {
		Store.paid = true;
		buy(12);
		assertEquals(3, activity.getPackageCount());
		assertEquals(2000, activity.getCoinCount());
		assertEquals(50, activity.getCardCount());
		assertFalse(activity.getIsAdFree());
	}

	@Test
	public void resultUnderAnotherRequestCodeLeavesThePurchasePending() {
		Store.paid = true;
		Intent request = callBilling(1);
		// A result under code 1 must neither grant nor drop the pending goods, because the later
		// answer under the store's code still grants the 13000 coins.
		activity.onActivityResult(1, Activity.RESULT_OK, new Intent());
		assertEquals(0, activity.getCoinCount());
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
		assertEquals(13000, activity.getCoinCount());
	}

	@Test
	public void consumeWithAMissingPartOrAReleasedHelperConsumesNothing() {
		// Fails the test if either call reaches the consume callback.
		IabHelper.OnConsumeFinishedListener never = p -> fail("consumed " + p.getSku());
		Purchase purchase = new Purchase("sku_199");
		IabHelper released = new IabHelper();
		released.dispose();
		Resources.inAppBillingStartConsumeListener.onInAppBillingStartConsume(null, purchase, never);
		// IabHelper.consumeAsync throws after dispose, so passing also shows the released helper
		// is not used.
		Resources.inAppBillingStartConsumeListener.onInAppBillingStartConsume(released, purchase, never);
	}
}
