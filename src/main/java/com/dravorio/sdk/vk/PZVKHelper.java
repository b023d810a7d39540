/*
 * One shared helper taking sign-in results under request code 12; its init takes nothing and does
 * nothing.
 */
package com.dravorio.sdk.vk;

import com.dravorio.sdk.social.PZLoginHelper;

/**
 * Stand-in for VK's sign-in, whose SDK is not used: the sign-in result comes back to the Activity
 * under REQUEST_CODE, PZUserInfo's VK login type.
 */
public class PZVKHelper extends PZLoginHelper {

	public static final int REQUEST_CODE = 12;
	private static final PZVKHelper INSTANCE = new PZVKHelper();

	/**
	 * Private, so INSTANCE is the only one.
	 */
	private PZVKHelper() {
		super(REQUEST_CODE);
	}

	public static PZVKHelper getInstance() {
		return INSTANCE;
	}

	public void init() {
	}
}
