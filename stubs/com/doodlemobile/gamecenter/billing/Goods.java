// Stand-in for the billing SDK's goods: a sku, and onPurchaseSuccess for the app to override.
package com.doodlemobile.gamecenter.billing;

import com.doodlemobile.gamecenter.billing.util.Purchase;

public class Goods {
	final String sku;

	public Goods(String sku) {
		this.sku = sku;
	}

	public void onPurchaseSuccess(Purchase purchase) {
	}
}
