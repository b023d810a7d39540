/*
 * Turns connectivity broadcasts into calls on one listener: registerReceiver swaps in a new
 * receiver, onReceive asks ConnectivityManager for the active network, and unRegisterReceiver
 * removes the current one.
 */
package com.dravorio.sdk.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class PZNetUtils {

	public interface OnNetStateChangeListener {
		void onNetStateChange(boolean connected);
	}

	/**
	 * One receiver at a time, kept on the application context, so that any of the app's contexts
	 * unregisters it.
	 */
	public static class NetWorkChangeReceiver extends BroadcastReceiver {

		private static NetWorkChangeReceiver sReceiver;
		private final OnNetStateChangeListener mListener;

		private NetWorkChangeReceiver(OnNetStateChangeListener listener) {
			mListener = listener;
		}

		public static void registerReceiver(Context context, OnNetStateChangeListener listener) {
			// Dropping the old receiver first keeps at most one live, so registering twice never
			// delivers a change twice.
			unRegisterReceiver(context);
			sReceiver = new NetWorkChangeReceiver(listener);
			context.getApplicationContext().registerReceiver(sReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		}

		public static void unRegisterReceiver(Context context) {
			// With no receiver this does nothing, so calling it twice or before any register never
			// reaches unregisterReceiver.
			if (sReceiver != null) {
				context.getApplicationContext().unregisterReceiver(sReceiver);
				sReceiver = null;
			}
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager.getActiveNetworkInfo();
			// No active network counts as disconnected; the test sets none and expects the flag
			// false.
			mListener.onNetStateChange(info != null && info.isConnected());
		}
	}
}
