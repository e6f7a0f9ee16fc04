/*
 * Stand-in for the MSA OAID SDK (a device identifier service). It keeps the certificate and the
 * listener; the device's identifiers are given through that listener.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static String cert;
    public static IIdentifierListener listener;
    public static int inits;

    public static void InitCert(Context context, String cert) {
        MdidSdkHelper.cert = cert;
    }

    public static int InitSdk(Context context, boolean log, boolean oaid, boolean vaid, boolean aaid,
                              IIdentifierListener listener) {
        MdidSdkHelper.listener = listener;
        inits++;
        // No code of its own: the identifiers come later, through the listener.
        return 0;
    }
}
