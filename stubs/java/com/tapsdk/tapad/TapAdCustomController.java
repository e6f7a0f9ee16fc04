/* Stand-in for the TapAd SDK (an ad service): it keeps what the app hands it. */
package com.tapsdk.tapad;

public interface TapAdCustomController {
    String getDevOaid();
}
