/*
 * Gives BaseAppLifecycle's forwarded calls empty defaults, so an adapter overrides only the ones
 * it needs.
 */
package com.dravorio.sdk.base;

import android.app.Activity;
import android.content.Intent;

/**
 * The Activity calls that BaseAppLifecycle hands on; each does nothing until a subclass overrides it.
 */
public abstract class ActivityLifecycleAdapter {

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onDestroy(Activity activity) {
	}
}
