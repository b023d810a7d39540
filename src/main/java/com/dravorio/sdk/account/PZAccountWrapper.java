/*
 * Sets up social sign-in and account handling for the SDK and then relays activity results to the
 * sign-in helpers. init registers this object for activity lifecycle callbacks, initializes
 * AccountProcess with the given config, starts each enabled helper and registers a network-change
 * receiver. onActivityResult later forwards results to the helpers that init set up, and onDestroy
 * undoes the registrations. init has to run before the other two methods do anything useful.
 */
package com.dravorio.sdk.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dravorio.sdk.PZType;
import com.dravorio.sdk.base.ActivityLifecycleAdapter;
import com.dravorio.sdk.base.BaseAppLifecycle;
import com.dravorio.sdk.facebook.PZFacebookHelper;
import com.dravorio.sdk.google.PZGoogleHelper;
import com.dravorio.sdk.twitter.PZTwitterHelper;
import com.dravorio.sdk.utils.PZChannelConfig;
import com.dravorio.sdk.utils.PZNetUtils;
import com.dravorio.sdk.utils.Utils;
import com.dravorio.sdk.vk.PZVKHelper;

public class PZAccountWrapper extends ActivityLifecycleAdapter {

    public void init(Context context, AccountConfig cfg) {
        // Registering here is what routes onActivityResult and onDestroy to this instance;
        // onDestroy removes it again.
        BaseAppLifecycle.addActivityLifecycle(this);

        AccountProcess.getInstance().initialize(cfg);

        // Facebook is gated on a non-empty app id from the channel config, not on plugin support.
        // The avatar size is applied only after the helper's own init.
        if (!TextUtils.isEmpty(PZChannelConfig.getInstance().getFacebook_app_id())) {
            PZFacebookHelper.getInstance().init(context, cfg.isNeedFriends());
            PZFacebookHelper.getInstance().setAvatarSize(PZChannelConfig.getInstance().getAvatarWidth(), PZChannelConfig.getInstance().getAvatarHeight());
        }

        if (Utils.isSupported(PZType.PZPlugin.PZ_TWITTER)) {
            PZTwitterHelper.getInstance().init(context, PZChannelConfig.getInstance().getTwitterConsumerKey(), PZChannelConfig.getInstance().getTwitterConsumerSecret());
        }

        if (Utils.isSupported(PZType.PZPlugin.PZ_GOOGLE)) {
            PZGoogleHelper.getInstance().init(context, PZChannelConfig.getInstance().getGoogleServerClientId());
        }

        if (Utils.isSupported(PZType.PZPlugin.PZ_VK)) {
            PZVKHelper.getInstance().init();
        }

        // This receiver is unregistered in onDestroy.
        PZNetUtils.NetWorkChangeReceiver.registerReceiver(context, AccountRequest.mOnNetStateChangeListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses the same checks as init, so only helpers that init set up receive activity results.
        if (!TextUtils.isEmpty(PZChannelConfig.getInstance().getFacebook_app_id())) {
            PZFacebookHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        }

        if (Utils.isSupported(PZType.PZPlugin.PZ_TWITTER)) {
            PZTwitterHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        }

        if (Utils.isSupported(PZType.PZPlugin.PZ_GOOGLE)) {
            PZGoogleHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        }

        if (Utils.isSupported(PZType.PZPlugin.PZ_VK)) {
            PZVKHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        // Undoes both registrations made in init, in reverse order.
        PZNetUtils.NetWorkChangeReceiver.unRegisterReceiver(activity);
        BaseAppLifecycle.removeActivityLifecycle(this);
    }
}
