/* Stand-in for the GDT ad SDK (an ad service): it keeps what the app hands it. */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static String appId;

    public static void init(Context context, String appId) {
        GDTAdSdk.appId = appId;
    }
}
