/*
 * Subclasses pass a fixed request code up; onActivityResult filters on it and getUser returns what
 * was kept.
 */
package com.dravorio.sdk.social;

import android.app.Activity;
import android.content.Intent;

/**
 * What the login helpers share: a helper takes its provider's sign-in result as it comes back to
 * the Activity under the helper's request code.
 */
public abstract class PZLoginHelper {

	private final int mRequestCode;
	/**
	 * Null until a matching result arrives.
	 */
	private PZSocialUser mUser;

	protected PZLoginHelper(int requestCode) {
		mRequestCode = requestCode;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == mRequestCode) {
			// A matching code always overwrites the user: RESULT_OK reads it from the Intent, any
			// other result clears it; other codes leave it untouched.
			mUser = resultCode == Activity.RESULT_OK ? PZSocialUser.fromIntent(data) : null;
		}
	}

	public PZSocialUser getUser() {
		return mUser;
	}
}
