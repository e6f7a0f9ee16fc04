/* Stand-in for the TapAd SDK (an ad service): it keeps what the app hands it. */
package com.tapsdk.tapad;

import android.content.Context;

public class TapAdManager {
    private static final TapAdManager INSTANCE = new TapAdManager();
    /** The last ad native handed out. */
    public TapAdNative adNative;

    public static TapAdManager get() {
        return INSTANCE;
    }

    public TapAdNative createAdNative(Context context) {
        adNative = new TapAdNative();
        return adNative;
    }
}
