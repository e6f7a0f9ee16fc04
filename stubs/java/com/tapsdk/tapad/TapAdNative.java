/*
 * Stand-in for the TapAd SDK (an ad service). It keeps each load's request and listener; the ad
 * server's answer is given through that listener.
 */
package com.tapsdk.tapad;

public class TapAdNative {
    public AdRequest request;
    public RewardVideoAdListener listener;
    public int loads;

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TapRewardVideoAd ad);

        void onRewardVideoCached(TapRewardVideoAd ad);
    }

    public void loadRewardVideoAd(AdRequest request, RewardVideoAdListener listener) {
        this.request = request;
        this.listener = listener;
        loads++;
    }
}
