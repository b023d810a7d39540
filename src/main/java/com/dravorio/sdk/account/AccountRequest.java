/*
 * Holds network state in one static flag; the listener is the only writer and isNetConnected the
 * only reader.
 */
package com.dravorio.sdk.account;

import com.dravorio.sdk.utils.PZNetUtils;

/**
 * Keeps whether the network is connected: connected until the listener is told otherwise.
 */
public class AccountRequest {

	/**
	 * Volatile so a read on any thread sees the listener's latest write.
	 */
	private static volatile boolean sNetConnected = true;

	public static final PZNetUtils.OnNetStateChangeListener mOnNetStateChangeListener = new PZNetUtils.OnNetStateChangeListener() {
		@Override
		public void onNetStateChange(boolean connected) {
			sNetConnected = connected;
		}
	};

	public static boolean isNetConnected() {
		return sNetConnected;
	}
}
