/*
 * Checks PZUserInfo's JSON export and that a Java-serialized copy exports the same JSON.
 */
package com.dravorio.sdk.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravorio.sdk.social.PZSocialUser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.json.JSONObject;
import org.junit.Test;

public class PZUserInfoTest {

	/**
	 * Binds three accounts by login type: the first test expects 10 under facebookSocialData, 102
	 * under emailSocialData, and 11 to appear nowhere.
	 */
	private static PZUserInfo userInfo() {
		PZUserInfo info = new PZUserInfo();
		info.setUserId("u1");
		info.setBindInfo(10, new PZSocialUser("f1", "Fay", "fay@example.com", "http://pic", "token"));
		info.setBindInfo(102, new PZSocialUser("e1", "Eve", "eve@example.com", "", ""));
		info.setBindInfo(11, new PZSocialUser("other", "Oz", "", "", ""));
		PZUserInfo.PZGameParams params = new PZUserInfo.PZGameParams();
		params.setHost("game.example.com");
		params.setStatus(2);
		info.setGameParams(params);
		return info;
	}

	@Test
	public void toJSONExportsTheKnownBindingsAndGameParams() throws Exception {
		JSONObject json = userInfo().toJSON();
		assertEquals("Fay", json.getJSONObject("facebookSocialData").getString("name"));
		assertEquals("e1", json.getJSONObject("emailSocialData").getString("id"));
		// Types with no binding still export their key, as an empty object.
		assertEquals("{}", json.getString("twitterSocialData"));
		assertEquals("{}", json.getString("googleSocialData"));
		assertEquals("{}", json.getString("vkSocialData"));
		assertEquals(2, json.getJSONObject("gameParams").getInt("status"));
		// The type-11 account's id is nowhere in the output.
		assertFalse(json.toString().contains("other"));
	}

	@Test
	public void serializedUserInfoReadsBackTheSame() throws Exception {
		PZUserInfo info = userInfo();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Closing the stream flushes it before the bytes are taken.
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(info);
		}
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		// Compares exported JSON text rather than the objects, so every exported field, bound
		// accounts included, must survive serialization.
		assertEquals(info.toJSON().toString(), ((PZUserInfo) in.readObject()).toJSON().toString());
	}
}
