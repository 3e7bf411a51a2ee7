/*
 * Handles the billing library's request to consume a purchase. When the helper, the purchase and
 * the finish listener are all non-null, it starts an asynchronous consume that reports to that
 * listener. Otherwise it logs all three values and consumes nothing.
 */
package com.peldera.basketballtournament.realbasketballbattle;

import android.util.Log;

import com.doodlemobile.gamecenter.billing.util.IabHelper;
import com.doodlemobile.gamecenter.billing.util.Purchase;
import com.doodlemobile.gamecenter.fullscreen.Resources;

class ConsumeStartCallback implements Resources.InAppBillingStartConsumeListener {

	final MainActivity mainActivity;
	ConsumeStartCallback(final MainActivity mainActivity){
		this.mainActivity = mainActivity;
	}

	@Override
	public void onInAppBillingStartConsume(IabHelper mHelper, Purchase purchase, IabHelper.OnConsumeFinishedListener mConsumeFinishedListener) {
		Log.e("InAppBillingStartConsume", "Starting Consume, but connect server first.");
		// An IllegalStateException from consumeAsync is printed and swallowed here, so it never
		// reaches the library that asked for the consume.
		try {
			if (mHelper != null && purchase != null && mConsumeFinishedListener != null)
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
			else 
				Log.e("DoodleStore", "StartConsumeListener failed, mHelper = " + mHelper + ", purchase = " + purchase + ", mConsumeFinishedlistener = " + mConsumeFinishedListener);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

}
