/*
 * One shared helper taking sign-in results under request code 15; init only stores the context and
 * the consumer key and secret, overwriting them on each call.
 */
package com.dravorio.sdk.twitter;

import android.content.Context;

import com.dravorio.sdk.social.PZLoginHelper;

/**
 * Stand-in for Twitter's sign-in, whose SDK is not used: the sign-in result comes back to the
 * Activity under REQUEST_CODE, PZUserInfo's Twitter login type.
 */
public class PZTwitterHelper extends PZLoginHelper {

	public static final int REQUEST_CODE = 15;
	private static final PZTwitterHelper INSTANCE = new PZTwitterHelper();
	private Context mContext;
	private String mConsumerKey;
	private String mConsumerSecret;

	/**
	 * Private, so INSTANCE is the only one and every caller sees one stored user.
	 */
	private PZTwitterHelper() {
		super(REQUEST_CODE);
	}

	public static PZTwitterHelper getInstance() {
		return INSTANCE;
	}

	public void init(Context context, String consumerKey, String consumerSecret) {
		mContext = context;
		mConsumerKey = consumerKey;
		mConsumerSecret = consumerSecret;
	}
}
