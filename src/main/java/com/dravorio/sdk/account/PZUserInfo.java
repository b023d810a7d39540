/*
 * Holds one signed-in account: its ids, session key, creation timestamp, the social accounts bound
 * to it and optional game server parameters. Instances are Serializable, and toJSON produces a
 * flat export of the fields. In that export, bindings are looked up by fixed integer keys, and
 * each found binding is written under its own field name. toString gives a debug view that lists
 * each binding on its own line.
 */
package com.dravorio.sdk.account;

import com.dravorio.sdk.social.PZSocialUser;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PZUserInfo implements Serializable {

	private static final long serialVersionUID = 7383228818397025274L;
	private int loginType;
	private String clientId = "";
	private String userId = ""; /* account id */
	private String sessionKey = "";
	private boolean isNew = false;
	private long userIdCreateTs = 0;
	/**
	 * Social accounts bound to this user, keyed by login type. A later setBindInfo with the same
	 * type replaces the earlier entry.
	 */
	private final Map<Integer, PZSocialUser> bindInfos = new HashMap<Integer, PZSocialUser>();
	private PZGameParams gameParams;

	public PZSocialUser getBindInfo(int loginType) {
		// Returns null both when the type was never bound and when it was bound to null.
		return bindInfos.containsKey(loginType) ? bindInfos.get(loginType) : null;
	}

	public void setBindInfo(int loginType, PZSocialUser user) {
		bindInfos.put(loginType, user);
	}

	public int getLoginType() {
		return loginType;
	}

	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getSessionKey() {
		return sessionKey;
	}

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	public boolean isNew() {
		return isNew;
	}

	public void setNew(boolean aNew) {
		isNew = aNew;
	}

	public long getUserIdCreateTs() {
		return userIdCreateTs;
	}

	public void setUserIdCreateTs(long userIdCreateTs) {
		this.userIdCreateTs = userIdCreateTs;
	}

	public PZGameParams getGameParams() {
		return gameParams;
	}

	public void setGameParams(PZGameParams gameParams) {
		this.gameParams = gameParams;
	}

	@Override
	public String toString() {
		// userId is labelled fpid here, as in toJSON. bindInfos appears twice: once through the
		// map's own toString and once through bindInfoSerialize, one entry per line.
		return "PZUserInfo{" +
				"clientId='" + clientId + '\'' +
				", fpid='" + userId + '\'' +
				", sessionKey='" + sessionKey + '\'' +
				", isNew=" + isNew +
				", userIdCreateTs=" + userIdCreateTs +
				", bindInfos=" + bindInfos + bindInfoSerialize() +
				", gameParams=" + gameParams +
				'}';
	}

	/**
	 * Writes each binding as a newline, then key=value. For example, a single binding under key 10
	 * gives "\n10=<user>" after trimming, and an empty map gives an empty string.
	 */
	private String bindInfoSerialize() {
		StringBuilder result = new StringBuilder();
		for (Integer key : bindInfos.keySet()) {
			result.append("\n");
			result.append(key);
			result.append("=");
			result.append(bindInfos.get(key));
			result.append(", ");
		}
		// drop the trailing separator
		if (result.length() > 2) {
			// Every non-empty result ends in ", " and is longer than two characters, so this trims
			// only that separator.
			result.setLength(result.length() - 2);
		}
		return result.toString();
	}

	public JSONObject toJSON() {
		JSONObject json = null;
		try {
			// json is assigned before any put, so if a put throws, the partly filled object is
			// returned rather than null.
			json = new JSONObject();
			json.put("clientId", clientId);
			json.put("fpid", userId);
			json.put("sessionKey", sessionKey);
			json.put("isNew", isNew);
			json.put("userIdCreateTs", userIdCreateTs);

			// Only bindings under keys 10, 15, 13, 12 and 102 are exported, each to its own field.
			// A missing binding is written as the string "{}", not as a nested object. loginType
			// itself is not exported.
			if (bindInfos.get(10) != null) {
				json.put("facebookSocialData", bindInfos.get(10).toJSON());
			} else {
				json.put("facebookSocialData", "{}");
			}

			if (bindInfos.get(15) != null) {
				json.put("twitterSocialData", bindInfos.get(15).toJSON());
			} else {
				json.put("twitterSocialData", "{}");
			}

			if (bindInfos.get(13) != null) {
				json.put("googleSocialData", bindInfos.get(13).toJSON());
			} else {
				json.put("googleSocialData", "{}");
			}

			if (bindInfos.get(12) != null) {
				json.put("vkSocialData", bindInfos.get(12).toJSON());
			} else {
				json.put("vkSocialData", "{}");
			}

			if (bindInfos.get(102) != null) {
				json.put("emailSocialData", bindInfos.get(102).toJSON());
			} else {
				json.put("emailSocialData", "{}");
			}

			// gameParams follows the same rule: a nested object when set, otherwise the string
			// "{}".
			if (gameParams != null) {
				json.put("gameParams", gameParams.toJSON());
			} else {
				json.put("gameParams", "{}");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return json;
	}

	/**
	 * Server address for the game session. Host and port are strings that start empty, and status
	 * starts at 0.
	 */
	public static class PZGameParams implements Serializable {

		private static final long serialVersionUID = -2343112480996372765L;
		private String host;
		private String port;
		private int status;

		public PZGameParams() {
            host = "";
            port = "";
		}

		public String getHost() {
			return host;
		}

		public void setHost(String host) {
			this.host = host;
		}

		public String getPort() {
			return port;
		}

		public void setPort(String port) {
			this.port = port;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		@Override
		public String toString() {
			return "PZGameParams{" +
					"host='" + host + '\'' +
					", port='" + port + '\'' +
					", status=" + status +
					'}';
		}

		/**
		 * Like the outer toJSON, this returns the partly filled object if a put throws.
		 */
		public JSONObject toJSON() {
			JSONObject json = null;
			try {
				json = new JSONObject();
				json.put("host", host);
				json.put("port", port);
				json.put("status", status);
			} catch (JSONException ex) {
				ex.printStackTrace();
			}
			return json;
		}
	}
}
