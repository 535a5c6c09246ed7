/*
 * Stand-in for fcool's ServerLink: only the operator type, which is "2" (Unicom) when a test sets it.
 */
package com.fcool.utils;

public class ServerLink {
	public static String operatorType = "1";
}
