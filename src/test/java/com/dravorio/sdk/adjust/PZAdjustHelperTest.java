/*
 * Drives PZAdjustHelper against the real Adjust library under Robolectric with offline mode on, so
 * packages queue instead of being sent. Adjust persists its state with Java serialization in the
 * app's files directory on its own thread; read and queued load those files and poll until the
 * expected entry appears. The steps run in order: attribution before and after a saved one,
 * session parameters, an event, and a push token.
 */
package com.dravorio.sdk.adjust;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import com.adjust.sdk.ActivityPackage;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.dravorio.sdk.account.PZUserInfo;
import com.dravorio.sdk.data.PZAppData;
import com.dravorio.sdk.payment.PZOrder;
import com.dravorio.sdk.utils.PZDevice;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Adjust starts once per process, so its jobs are checked in one test, in the order a game meets them.
 */
@RunWith(RobolectricTestRunner.class)
public class PZAdjustHelperTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Any read failure yields null, which the polling callers treat as not ready.
	 */
	private Object read(String name) {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(app.getFilesDir(), name)))) {
			return in.readObject();
		} catch (Exception e) {
			return null; // not written yet, or being written
		}
	}

	/** The queued package whose parameters hold the key, once Adjust has written it on its own thread. */
	@SuppressWarnings("unchecked")
	private ActivityPackage queued(String key) throws InterruptedException {
		// Up to 200 reads 50 ms apart, about ten seconds, before failing with the key as the
		// message.
		for (int i = 0; i < 200; i++, Thread.sleep(50)) {
			List<ActivityPackage> queue = (List<ActivityPackage>) read("AdjustIoPackageQueue");
			for (ActivityPackage item : queue == null ? Collections.<ActivityPackage>emptyList() : queue) {
				if (item.getParameters().containsKey(key)) {
					return item;
				}
			}
		}
		throw new AssertionError(key);
	}

	@Test
	public void adjustJobsInTheOrderAGameCallsThem() throws Exception {
		// With no attribution file yet, the helper returns an empty JSON object.
		assertEquals("{}", PZAdjustHelper.getAdjustAttribution());
		AdjustAttribution attribution = new AdjustAttribution();
		attribution.trackerToken = "tracker";
		attribution.network = "net";
		// Saved before Adjust starts; the later attribution check expects these two values.
		try (ObjectOutputStream out = new ObjectOutputStream(app.openFileOutput("AdjustAttribution", 0))) {
			out.writeObject(attribution);
		}
		shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
		// Set before onAppCreate, since the session parameters checked below are expected to carry
		// it.
		PZAppData.setFirInstanceId("fir-1");
		// Set before start, so queued packages stay on disk for queued to find.
		Adjust.setOfflineMode(true);

		PZAdjustHelper.onAppCreate(app, "2fm9gkqubvpc", true);
		Robolectric.buildActivity(Activity.class).setup();
		Map<?, ?> session = null;
		// The file can exist before app_instance_id is in it, so the loop waits for that key, not
		// just the file.
		for (int i = 0; i < 200 && (session == null || !session.containsKey("app_instance_id")); i++, Thread.sleep(50)) {
			session = (Map<?, ?>) read("AdjustSessionCallbackParameters");
		}
		assertEquals(PZDevice.getDeviceInstallId(app), session.get("device_id"));
		assertEquals("fir-1", session.get("app_instance_id"));

		PZUserInfo user = new PZUserInfo();
		user.setUserId("u1");
		user.setClientId("c1");
		// Level is an Integer here but the callback parameters are expected to hold it as the
		// string 3.
		PZAdjustHelper.traceEvent("abc123", user, Collections.<String, Object>singletonMap("level", 3), new PZOrder("T-1", 1.5, "EUR"));
		Map<String, String> event = queued("event_token").getParameters();
		JSONObject callback = new JSONObject(event.get("callback_params"));
		assertEquals(PZDevice.getDeviceInstallId(app), callback.getString("device_id"));
		assertEquals("u1", callback.getString("fpid"));
		assertEquals("c1", callback.getString("client_uuid"));
		assertEquals("3", callback.getString("level"));
		assertEquals("T-1", event.get("deduplication_id"));
		// 1.5 is expected back with five decimal places.
		assertEquals("1.50000", event.get("revenue"));

		JSONObject json = new JSONObject(PZAdjustHelper.getAdjustAttribution());
		// The export has eight keys; ones the attribution never set, such as adid, come back as
		// empty strings.
		assertEquals(8, json.length());
		assertEquals("tracker", json.getString("tracker_token"));
		assertEquals("net", json.getString("network"));
		assertEquals("", json.getString("adid"));

		PZAdjustHelper.setPushToken(app, "push-1");
		// The token is expected in its own queued package under push_token.
		assertEquals("push-1", queued("push_token").getParameters().get("push_token"));
	}
}
