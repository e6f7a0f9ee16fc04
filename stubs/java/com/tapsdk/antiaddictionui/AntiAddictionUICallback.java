/* Stand-in for the TapTap anti-addiction SDK (a sign-in service): it keeps what the app hands it. */
package com.tapsdk.antiaddictionui;

import java.util.Map;

public interface AntiAddictionUICallback {
    void onCallback(int type, Map<String, Object> data);
}
