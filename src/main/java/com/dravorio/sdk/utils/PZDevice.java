/*
 * Gives each install one lasting random id, stored in private preferences on the first call and
 * read back afterwards.
 */
package com.dravorio.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PZDevice {

	/**
	 * A random id made on the first call after install and kept in the app's preferences.
	 */
	public static synchronized String getDeviceInstallId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("pz_device", Context.MODE_PRIVATE);
		String id = prefs.getString("install_id", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			// apply updates the in-memory preferences at once and writes to disk later, and
			// synchronized keeps two first calls in this process from making two ids.
			prefs.edit().putString("install_id", id).apply();
		}
		return id;
	}
}
