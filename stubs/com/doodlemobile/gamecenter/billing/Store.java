// Stand-in for the app store's billing service: a purchase runs as an activity result and is settled unpaid unless a test set it paid.
package com.doodlemobile.gamecenter.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.doodlemobile.gamecenter.billing.util.IabHelper;
import com.doodlemobile.gamecenter.billing.util.Purchase;
import com.doodlemobile.gamecenter.fullscreen.Resources;

public class Store {
	static final int REQUEST_CODE = 10001;
	/** The billing service's answer. Only a test's own call sets it. */
	public static boolean paid;

	private final Goods[] goods;
	private final IabHelper helper = new IabHelper();
	private Activity activity;
	private Goods pending;

	public Store(String base64EncodedPublicKey, Goods[] goods) {
		this.goods = goods;
	}

	/** Message.what picks the goods to buy. */
	public Handler getBillingHandler() {
		return new Handler(Looper.getMainLooper()) {
			public void handleMessage(Message msg) {
				pending = goods[msg.what];
				activity.startActivityForResult(new Intent("com.doodlemobile.gamecenter.billing.BUY")
						.putExtra("sku", pending.sku), REQUEST_CODE);
			}
		};
	}

	public void onCreate(Activity activity) {
		this.activity = activity;
	}

	/** Settles the pending purchase for the store's own request code; false for any other. */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CODE)
			return false;
		Goods bought = pending;
		pending = null;
		if (paid && bought != null && resultCode == Activity.RESULT_OK) {
			Purchase purchase = new Purchase(bought.sku);
			bought.onPurchaseSuccess(purchase);
			Resources.InAppBillingStartConsumeListener consume = Resources.inAppBillingStartConsumeListener;
			if (consume != null)
				consume.onInAppBillingStartConsume(helper, purchase, new IabHelper.OnConsumeFinishedListener() {
					public void onConsumeFinished(Purchase p) {
						Log.i("Store", "consumed " + p.getSku());
					}
				});
		}
		return true;
	}

	public void onDestroy() {
		helper.dispose();
	}
}
