/*
 * Stand-in for the TapTap anti-addiction UI (a sign-in service). It keeps the config, the callback
 * and the openid that the check was started for; the check's result is given through the callback.
 */
package com.tapsdk.antiaddictionui;

import android.app.Activity;

import com.tapsdk.antiaddiction.Config;

public class AntiAddictionUIKit {
    public static Config config;
    public static AntiAddictionUICallback callback;
    public static String openid;

    public static void init(Activity activity, Config config, AntiAddictionUICallback callback) {
        AntiAddictionUIKit.config = config;
        AntiAddictionUIKit.callback = callback;
    }

    public static void startup(Activity activity, String openid) {
        AntiAddictionUIKit.openid = openid;
    }
}
