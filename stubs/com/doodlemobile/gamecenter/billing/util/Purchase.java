// Stand-in for the billing SDK's purchase record: carries the bought sku.
package com.doodlemobile.gamecenter.billing.util;

public class Purchase {
	private final String sku;

	public Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
