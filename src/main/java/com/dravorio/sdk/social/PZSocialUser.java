/*
 * Value object for one social account, read from an Intent's string extras and written out by
 * toString and toJSON under the same five names; Serializable so it travels inside serialized
 * objects such as PZUserInfo, as its test shows.
 */
package com.dravorio.sdk.social;

import android.content.Intent;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The account of one social login; a sign-in result carries it in the Intent's extras under the
 * keys of toJSON.
 */
public class PZSocialUser implements Serializable {

	/**
	 * Fixed so serialized copies still read back while the fields stay the same.
	 */
	private static final long serialVersionUID = 4620917135504182213L;
	private final String id;
	private final String name;
	private final String email;
	private final String pictureUrl;
	private final String accessToken;

	public PZSocialUser(String id, String name, String email, String pictureUrl, String accessToken) {
		this.id = id;
		this.name = name;
		this.email = email;
		this.pictureUrl = pictureUrl;
		this.accessToken = accessToken;
	}

	public static PZSocialUser fromIntent(Intent data) {
		// A missing extra becomes null; a null Intent throws NullPointerException here.
		return new PZSocialUser(data.getStringExtra("id"), data.getStringExtra("name"), data.getStringExtra("email"),
				data.getStringExtra("pictureUrl"), data.getStringExtra("accessToken"));
	}

	@Override
	public String toString() {
		return "PZSocialUser{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", email='" + email + '\'' +
				", pictureUrl='" + pictureUrl + '\'' +
				", accessToken='" + accessToken + '\'' +
				'}';
	}

	public JSONObject toJSON() {
		JSONObject json = null;
		try {
			json = new JSONObject();
			// JSONObject.put drops the key when the value is null, so a field left null is absent
			// from the JSON and getString on it would throw.
			json.put("id", id);
			json.put("name", name);
			json.put("email", email);
			json.put("pictureUrl", pictureUrl);
			json.put("accessToken", accessToken);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
