/*
 * Robolectric tests of the account wiring: PZAccountWrapper.init is expected to route Activity
 * results to the configured login helpers and connectivity changes to AccountRequest, and to undo
 * both on destroy; the other tests check result filtering and config reloading. Helpers and config
 * are process-wide singletons, so each test sets what it checks.
 */
package com.dravorio.sdk.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.dravorio.sdk.PZType;
import com.dravorio.sdk.base.ActivityLifecycleAdapter;
import com.dravorio.sdk.base.BaseAppLifecycle;
import com.dravorio.sdk.facebook.PZFacebookHelper;
import com.dravorio.sdk.google.PZGoogleHelper;
import com.dravorio.sdk.twitter.PZTwitterHelper;
import com.dravorio.sdk.utils.PZChannelConfig;
import com.dravorio.sdk.utils.Utils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PZAccountWrapperTest {

	/**
	 * Carries only id and name extras, so the user's other fields are null and left out of toJSON.
	 */
	private static Intent signIn(String id) {
		return new Intent().putExtra("id", id).putExtra("name", "Name " + id);
	}

	@Test
	public void initHandsResultsAndNetworkStateOnUntilDestroyed() throws Exception {
		// Facebook gets an app id and Google a plugin entry while Twitter gets neither; the
		// asserts below expect results to reach only the first two.
		PZChannelConfig.getInstance().load(new JSONObject("{\"facebook_app_id\":\"fb\",\"plugins\":[\"PZ_GOOGLE\"]}"));
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new PZAccountWrapper().init(activity, new AccountConfig());
		final int[] destroyed = {0};
		BaseAppLifecycle.addActivityLifecycle(new ActivityLifecycleAdapter() {
			@Override
			public void onDestroy(Activity destroyedActivity) {
				destroyed[0]++;
			}
		});

		BaseAppLifecycle.onActivityResult(PZFacebookHelper.REQUEST_CODE, Activity.RESULT_OK, signIn("f"));
		BaseAppLifecycle.onActivityResult(PZGoogleHelper.REQUEST_CODE, Activity.RESULT_OK, signIn("g"));
		BaseAppLifecycle.onActivityResult(PZTwitterHelper.REQUEST_CODE, Activity.RESULT_OK, signIn("t"));
		assertEquals("Name f", PZFacebookHelper.getInstance().getUser().toJSON().getString("name"));
		assertEquals("g", PZGoogleHelper.getInstance().getUser().toJSON().getString("id"));
		// Twitter's result was RESULT_OK too, so null here means it never reached that helper.
		assertNull(PZTwitterHelper.getInstance().getUser());

		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// Broadcasts are delivered on the main looper, so it must run before the flag is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(AccountRequest.isNetConnected());

		BaseAppLifecycle.onDestroy(activity);
		assertEquals(1, destroyed[0]);
		assertFalse(shadowOf(activity.getApplication()).hasReceiverForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)));
		// Had this cancelled result reached the Facebook helper it would clear the user, so the id
		// still being f shows destroy removed that helper.
		BaseAppLifecycle.onActivityResult(PZFacebookHelper.REQUEST_CODE, Activity.RESULT_CANCELED, null);
		assertEquals("f", PZFacebookHelper.getInstance().getUser().toJSON().getString("id"));
	}

	@Test
	public void signInResultsChangeOnlyTheirOwnHelper() {
		// Sets its own user first, since the singleton may hold one from another test.
		PZGoogleHelper helper = PZGoogleHelper.getInstance();
		helper.onActivityResult(PZGoogleHelper.REQUEST_CODE, Activity.RESULT_OK, signIn("g"));
		helper.onActivityResult(PZFacebookHelper.REQUEST_CODE, Activity.RESULT_CANCELED, null);
		assertEquals("Name g", helper.getUser().toJSON().optString("name"));
		// A matching code with any result but RESULT_OK clears the user.
		helper.onActivityResult(PZGoogleHelper.REQUEST_CODE, Activity.RESULT_CANCELED, null);
		assertNull(helper.getUser());
	}

	@Test
	public void missingChannelKeysGiveEmptyValuesAndNoPlugin() throws Exception {
		PZChannelConfig config = PZChannelConfig.getInstance();
		config.load(new JSONObject("{\"plugins\":[\"PZ_VK\"]}"));
		// The second load has no plugins key, so it clears PZ_VK and zeroes the unset height.
		config.load(new JSONObject("{\"avatar_width\":64}"));
		assertEquals("", config.getFacebook_app_id());
		assertEquals(64, config.getAvatarWidth());
		assertEquals(0, config.getAvatarHeight());
		assertFalse(Utils.isSupported(PZType.PZPlugin.PZ_VK));
	}
}
