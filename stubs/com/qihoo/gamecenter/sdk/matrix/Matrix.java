/*
 * Stand-in for the 360 game SDK, a sign-in and billing service that is not rebuilt here. It keeps
 * the last request, which a test or a run answers as the player would on the SDK's own screen. A
 * pay request is answered at once: unpaid, unless a test sets payErrorCode.
 */
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

public class Matrix {
	public static final String APP_KEY = "standin-app-key";

	/** The game's callback, which the SDK calls with 2091 (login) or 258 (switch account). */
	public static CPCallBackMgr.MatrixCallBack sdkCallback;
	/** The last request and its callback. */
	public static Intent lastIntent;
	public static IDispatcherCallback lastCallback;
	/** Set only by a test. */
	public static boolean online = false;
	public static int payErrorCode = -1;

	public static void initInApplication(Context context) {
		// nothing to set up in the stand-in
	}

	public static void setActivity(Activity activity, CPCallBackMgr.MatrixCallBack callback, boolean b) {
		sdkCallback = callback;
	}

	public static void execute(Context context, Intent intent, IDispatcherCallback callback) {
		lastIntent = intent;
		lastCallback = callback;
		System.out.println("Matrix request: " + intent.getExtras());
		if (intent.getIntExtra("function_code", 0) == 1025) {
			callback.onFinished("{\"error_code\":" + payErrorCode + "}");
		}
	}

	public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
		execute(context, intent, callback);
	}

	public static boolean isOnline() {
		return online;
	}

	public static String getAppKey(Context context) {
		return APP_KEY;
	}
}
