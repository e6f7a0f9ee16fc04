/*
 * Stand-in for the GDT ad SDK (an ad service). The last ad made keeps its placement and listener,
 * and counts its loads and shows; the ad server's answer is given through the listener, and
 * isValid is what was set in valid (not valid by default).
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;

public class RewardVideoAD {
    public static RewardVideoAD last;
    public final String placementId;
    public final RewardVideoADListener listener;
    public boolean valid;
    public int loads;
    public int shows;

    public RewardVideoAD(Context context, String placementId, RewardVideoADListener listener) {
        this.placementId = placementId;
        this.listener = listener;
        last = this;
    }

    public void loadAD() {
        // Only counts the call. The GDT SDK would start fetching an ad here.
        loads++;
    }

    public boolean isValid() {
        return valid;
    }

    public void showAD() {
        shows++;
    }
}
