/*
 * Stand-in for China Unicom's pay SDK, a billing service that is not rebuilt here. A pay request is
 * answered at once: failed (2, unpaid), unless a test sets resultCode.
 */
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {
	private static final Utils instance = new Utils();
	/** Set only by a test. */
	public static int resultCode = 2;

	public interface UnipayPayResultListener {
		void PayResult(String payCode, int resultCode, int extraCode, String message);
	}

	public static Utils getInstances() {
		return instance;
	}

	public void pay(Context context, String payCode, UnipayPayResultListener listener) {
		System.out.println("Unicom pay request: " + payCode);
		listener.PayResult(payCode, resultCode, 0, "");
	}
}
