/*
 * Stand-in for the TapTap sign-in SDK (a sign-in service). It keeps the client id, the callback
 * and the asked permissions; the TapTap app's answer is given through that callback, and the
 * current token and profile are whatever was set here (none by default).
 */
package com.taptap.sdk;

import android.app.Activity;
import android.content.Context;

public class TapLoginHelper {
    public static String clientId;
    public static AccessToken currentAccessToken;
    public static Profile currentProfile;
    public static TapLoginResultCallback loginCallback;
    public static String[] permissions;

    public interface TapLoginResultCallback {
        void onLoginSuccess(AccessToken token);

        void onLoginCancel();

        void onLoginError(AccountGlobalError error);
    }

    public static void init(Context context, String clientId) {
        TapLoginHelper.clientId = clientId;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    public static void registerLoginCallback(TapLoginResultCallback callback) {
        loginCallback = callback;
    }

    public static void startTapLogin(Activity activity, String... permissions) {
        // Only records the permissions. The TapTap SDK would open its sign-in flow here.
        TapLoginHelper.permissions = permissions;
    }
}
