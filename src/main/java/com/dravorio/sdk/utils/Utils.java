/*
 * Checks a plugin against the channel config's live set, so the answer follows the last load.
 */
package com.dravorio.sdk.utils;

import com.dravorio.sdk.PZType;

public class Utils {

	public static boolean isSupported(PZType.PZPlugin plugin) {
		return PZChannelConfig.getInstance().getPlugins().contains(plugin);
	}
}
