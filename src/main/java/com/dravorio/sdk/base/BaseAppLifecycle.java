/*
 * Fans Activity callbacks out to a static, process-wide adapter list; adapters are called in the
 * order they were added.
 */
package com.dravorio.sdk.base;

import android.app.Activity;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The game's Activity hands its onActivityResult and onDestroy here; they reach every registered
 * adapter. An adapter may remove itself while a call is being handed on.
 */
public class BaseAppLifecycle {

	/**
	 * Each loop walks a snapshot of this list, so an adapter added or removed mid-dispatch changes
	 * only later calls, and no ConcurrentModificationException is thrown.
	 */
	private static final List<ActivityLifecycleAdapter> sAdapters = new CopyOnWriteArrayList<ActivityLifecycleAdapter>();

	public static void addActivityLifecycle(ActivityLifecycleAdapter adapter) {
		// No duplicate check: an adapter added twice gets every call twice, and one remove drops
		// only its first occurrence.
		sAdapters.add(adapter);
	}

	public static void removeActivityLifecycle(ActivityLifecycleAdapter adapter) {
		sAdapters.remove(adapter);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (ActivityLifecycleAdapter adapter : sAdapters) {
			adapter.onActivityResult(requestCode, resultCode, data);
		}
	}

	public static void onDestroy(Activity activity) {
		for (ActivityLifecycleAdapter adapter : sAdapters) {
			adapter.onDestroy(activity);
		}
	}
}
