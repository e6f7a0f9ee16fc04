/* Stand-in for the TapAd SDK (an ad service): it keeps what the app hands it. */
package com.tapsdk.tapad;

import android.content.Context;

public class TapAdSdk {
    public static TapAdConfig config;

    public static void init(Context context, TapAdConfig config) {
        TapAdSdk.config = config;
    }
}
