/*
 * Stand-in for the 360 game SDK's callback holder: only the callback the game hands the SDK.
 */
package com.qihoo.gamecenter.sdk.protocols;

import android.content.Context;

public class CPCallBackMgr {

	public interface MatrixCallBack {
		void execute(Context context, int functionCode, String data);
	}
}
