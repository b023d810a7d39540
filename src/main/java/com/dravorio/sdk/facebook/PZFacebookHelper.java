/*
 * One shared helper whose request code lets PZLoginHelper keep the sign-in result meant for it;
 * init and setAvatarSize only store their arguments.
 */
package com.dravorio.sdk.facebook;

import android.content.Context;

import com.dravorio.sdk.social.PZLoginHelper;

/**
 * Stand-in for Facebook's sign-in, whose SDK is not used: the sign-in result comes back to the
 * Activity under REQUEST_CODE, PZUserInfo's Facebook login type.
 */
public class PZFacebookHelper extends PZLoginHelper {

	/**
	 * Must not equal another helper's code: each helper takes a result whenever the code matches
	 * its own, so a shared code would hand one result to both.
	 */
	public static final int REQUEST_CODE = 10;
	private static final PZFacebookHelper INSTANCE = new PZFacebookHelper();
	private Context mContext;
	private boolean mNeedFriends;
	private int mAvatarWidth;
	private int mAvatarHeight;

	private PZFacebookHelper() {
		super(REQUEST_CODE);
	}

	public static PZFacebookHelper getInstance() {
		return INSTANCE;
	}

	public void init(Context context, boolean needFriends) {
		mContext = context;
		mNeedFriends = needFriends;
	}

	public void setAvatarSize(int width, int height) {
		mAvatarWidth = width;
		mAvatarHeight = height;
	}
}
