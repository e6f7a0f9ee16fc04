/*
 * Stand-in for the TapAd SDK (an ad service). It keeps the interaction listener and the activity it
 * was shown in; the ad's events are given through that listener.
 */
package com.tapsdk.tapad;

import android.app.Activity;

public class TapRewardVideoAd {
    public RewardAdInteractionListener listener;
    public Activity shownIn;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdClose();

        void onSkippedVideo();

        void onVideoError();

        void onVideoComplete();

        void onRewardVerify(boolean verified, int amount, String name, int code, String message);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        // Only records the activity. The TapAd SDK would play the video here.
        shownIn = activity;
    }
}
