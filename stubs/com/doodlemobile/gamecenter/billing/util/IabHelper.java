// Stand-in for the billing SDK's helper: consumes a purchase and reports it, until the store releases it.
package com.doodlemobile.gamecenter.billing.util;

public class IabHelper {
	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase);
	}

	private boolean disposed;

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		if (disposed)
			throw new IllegalStateException("IabHelper was disposed of.");
		listener.onConsumeFinished(purchase);
	}

	public void dispose() {
		disposed = true;
	}
}
