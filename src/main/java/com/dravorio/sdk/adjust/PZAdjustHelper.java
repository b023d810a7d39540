/*
 * Wraps the Adjust attribution SDK for the app. onAppCreate starts Adjust in the sandbox or
 * production environment and hooks activity resume/pause into it. It also attaches the device
 * install id and app instance id to every session. traceEvent sends events tagged with the user's
 * ids and, optionally, order revenue, while getAdjustAttribution returns the current attribution
 * as a JSON string. onAppCreate must run first, because traceEvent reads the stored Application.
 */
package com.dravorio.sdk.adjust;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.dravorio.sdk.account.PZUserInfo;
import com.dravorio.sdk.data.PZAppData;
import com.dravorio.sdk.payment.PZOrder;
import com.dravorio.sdk.utils.PZDevice;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PZAdjustHelper {

/**
 * Set only by onAppCreate and read by traceEvent to get the device install id.
 */
private static Application mApplication;

public static void onAppCreate(Application application, String appToken, boolean debug) {
	mApplication = application;
	AdjustConfig config;

	// debug selects the sandbox environment; any other value sends data to production.
	if (debug) {
		config = new AdjustConfig(application, appToken, AdjustConfig.ENVIRONMENT_SANDBOX);
	} else {
		config = new AdjustConfig(application, appToken, AdjustConfig.ENVIRONMENT_PRODUCTION);
	}
	Adjust.onCreate(config);
	// Only resume and pause are forwarded to Adjust; the other callbacks do nothing.
	application.registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
	// Session parameters are attached to every session Adjust reports after this call.
	Adjust.addSessionCallbackParameter("device_id", PZDevice.getDeviceInstallId(mApplication));
	Adjust.addSessionCallbackParameter("app_instance_id", PZAppData.getFirInstanceId());
}

private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

	@Override
	public void onActivityResumed(Activity activity) {
		Adjust.onResume();
	}

	@Override
	public void onActivityPaused(Activity activity) {
		Adjust.onPause();
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}
}

public static void traceEvent(String token, PZUserInfo userInfo, Map<String, Object> params) {
	traceEvent(token, userInfo, params, null);
}

public static void traceEvent(String token, PZUserInfo userInfo, Map<String, Object> params, PZOrder order) {
	AdjustEvent event = new AdjustEvent(token);
	event.addCallbackParameter("device_id", PZDevice.getDeviceInstallId(mApplication));
	// userInfo is dereferenced without a check, so callers must pass a non-null user.
	event.addCallbackParameter("fpid", userInfo.getUserId());
	event.addCallbackParameter("client_uuid", userInfo.getClientId());

	if (params != null) {
		for (String key : params.keySet()) {
			// Each value goes through String.valueOf, so a null value becomes the text "null", and
			// an Integer 3 becomes "3".
			event.addCallbackParameter(key, String.valueOf(params.get(key)));
		}
	}

	if (order != null) {
		// With an order, the event carries the transaction id as its order id, plus the amount in
		// the order's currency.
		event.setOrderId(order.getTransactionId());
		event.setRevenue(order.getAmount(), order.getCurrency());
	}
	Adjust.trackEvent(event);
}

public static String getAdjustAttribution() {
	AdjustAttribution attribution = Adjust.getDefaultInstance().getAttribution();

	JSONObject result = new JSONObject();

	// With no attribution yet, the result is "{}". Otherwise all eight keys are written, and each
	// null or empty field becomes an empty string.
	if (attribution != null) {
		try {
			result.put("tracker_token", TextUtils.isEmpty(attribution.trackerToken) ? "" : attribution.trackerToken);
			result.put("tracker_name", TextUtils.isEmpty(attribution.trackerName) ? "" : attribution.trackerName);
			result.put("network", TextUtils.isEmpty(attribution.network) ? "" : attribution.network);
			result.put("campaign", TextUtils.isEmpty(attribution.campaign) ? "" : attribution.campaign);
			result.put("adgroup", TextUtils.isEmpty(attribution.adgroup) ? "" : attribution.adgroup);
			result.put("creative", TextUtils.isEmpty(attribution.creative) ? "" : attribution.creative);
			result.put("click_label", TextUtils.isEmpty(attribution.clickLabel) ? "" : attribution.clickLabel);
			result.put("adid", TextUtils.isEmpty(attribution.adid) ? "" : attribution.adid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	return result.toString();
}

public static void setPushToken(Context context, String token) {
	// Adjust takes the token first and the context second, the reverse of this method's
	// parameters.
	Adjust.setPushToken(token, context);
}
}
