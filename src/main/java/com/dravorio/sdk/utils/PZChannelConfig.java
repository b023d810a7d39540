/*
 * One process-wide settings holder: load replaces every field from a JSON object, and the getters,
 * Utils.isSupported among their callers, read whatever the last load left.
 */
package com.dravorio.sdk.utils;

import com.dravorio.sdk.PZType;

import java.util.EnumSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The channel's settings, filled by load; a missing key gives "", 0 or no plugin.
 */
public class PZChannelConfig {

	private static final PZChannelConfig INSTANCE = new PZChannelConfig();
	private String facebook_app_id = "";
	private int avatarWidth;
	private int avatarHeight;
	private String twitterConsumerKey = "";
	private String twitterConsumerSecret = "";
	private String googleServerClientId = "";
	/**
	 * getPlugins returns this live set, so callers see later loads and any change they make to it.
	 */
	private final Set<PZType.PZPlugin> plugins = EnumSet.noneOf(PZType.PZPlugin.class);

	public static PZChannelConfig getInstance() {
		return INSTANCE;
	}

	/**
	 * Every key is read afresh, so a key missing from a later load resets its field; loading
	 * plugins and then only an avatar width leaves no plugin, as the test shows.
	 */
	public void load(JSONObject json) {
		facebook_app_id = json.optString("facebook_app_id");
		avatarWidth = json.optInt("avatar_width");
		avatarHeight = json.optInt("avatar_height");
		twitterConsumerKey = json.optString("twitter_consumer_key");
		twitterConsumerSecret = json.optString("twitter_consumer_secret");
		googleServerClientId = json.optString("google_server_client_id");
		plugins.clear();
		JSONArray names = json.optJSONArray("plugins");
		for (int i = 0; names != null && i < names.length(); i++) {
			// An unknown name throws IllegalArgumentException out of load, after the scalar fields
			// are set and with only the earlier names in the set; repeated names collapse into one
			// entry.
			plugins.add(PZType.PZPlugin.valueOf(names.optString(i)));
		}
	}

	public String getFacebook_app_id() {
		return facebook_app_id;
	}

	public int getAvatarWidth() {
		return avatarWidth;
	}

	public int getAvatarHeight() {
		return avatarHeight;
	}

	public String getTwitterConsumerKey() {
		return twitterConsumerKey;
	}

	public String getTwitterConsumerSecret() {
		return twitterConsumerSecret;
	}

	public String getGoogleServerClientId() {
		return googleServerClientId;
	}

	public Set<PZType.PZPlugin> getPlugins() {
		return plugins;
	}
}
