/*
 * One shared helper taking sign-in results sent under request code 13; init only stores the
 * context and server client id.
 */
package com.dravorio.sdk.google;

import android.content.Context;

import com.dravorio.sdk.social.PZLoginHelper;

/**
 * Stand-in for Google's sign-in, whose SDK is not used: the sign-in result comes back to the
 * Activity under REQUEST_CODE, PZUserInfo's Google login type.
 */
public class PZGoogleHelper extends PZLoginHelper {

	public static final int REQUEST_CODE = 13;
	private static final PZGoogleHelper INSTANCE = new PZGoogleHelper();
	private Context mContext;
	private String mServerClientId;

	/**
	 * Private, so INSTANCE is the only one and every caller sees one stored user.
	 */
	private PZGoogleHelper() {
		super(REQUEST_CODE);
	}

	public static PZGoogleHelper getInstance() {
		return INSTANCE;
	}

	/**
	 * Calling init again overwrites both values.
	 */
	public void init(Context context, String serverClientId) {
		mContext = context;
		mServerClientId = serverClientId;
	}
}
