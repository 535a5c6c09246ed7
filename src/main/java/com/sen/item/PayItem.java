package com.sen.item;

import android.app.Activity;

/**
 * Hands pay results to the game's native side. The native side runs only between onResume and
 * onPause, so a result that comes while the game is paused is held until onResume.
 */
public class PayItem {
	private static final PayItem instance = new PayItem();

	private Activity activity;
	private boolean resumed = false;
	private int[] held = null;

	public static PayItem GetInstance() {
		return instance;
	}

	public void init(Activity activity) {
		this.activity = activity;
	}

	public synchronized void onResume() {
		resumed = true;
		if (held != null) {
			nativePayEnd(held[0], held[1]);
			held = null;
		}
	}

	public synchronized void onPause() {
		resumed = false;
	}

	public synchronized void onDestroy() {
		activity = null;
		held = null;
	}

	/**
	 * state: 1 paid, 2 not paid. A result with no game activity is dropped.
	 */
	public static void payEnd(int type, int state) {
		synchronized (instance) {
			if (instance.activity == null) {
				return;
			}
			if (instance.resumed) {
				nativePayEnd(type, state);
			} else {
				instance.held = new int[] { type, state };
			}
		}
	}

	private static native void nativePayEnd(int type, int state);
}
