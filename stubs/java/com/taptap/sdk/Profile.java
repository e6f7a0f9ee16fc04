/* Stand-in for the TapTap sign-in SDK (a sign-in service): it keeps what the app hands it. */
package com.taptap.sdk;

public class Profile {
    private final String openid;

    public Profile(String openid) {
        this.openid = openid;
    }

    public String getOpenid() {
        return openid;
    }
}
