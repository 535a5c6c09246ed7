/*
 * Stand-in for fcool's ServerLink callbacks, as the game implements them.
 */
package com.fcool.utils;

public interface ServerlinkInterface {
	void buyFail(String data);

	void buySuccess(String data);

	void parseJson(String data);

	int getPopUpId(int textType, int probability);
}
