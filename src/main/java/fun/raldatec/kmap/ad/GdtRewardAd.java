/*
 * Backup reward-video provider built on the GDT SDK. init registers the single listener that
 * drives everything else. load asks the SDK for a video, and the load callback runs the activity's
 * cached-ad script and calls onAdReady, which makes the controller call show. The rewarded flag is
 * cleared in show, set by the reward or completion callback, and passed to the controller on
 * close. SDK errors and invalid ads both end in onLoadFailed.
 */
package fun.raldatec.kmap.ad;

import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import fun.raldatec.kmap.MainActivity;

import java.util.Map;

class GdtRewardAd implements RewardAdProvider {
    private final MainActivity activity;
    private final RewardAdController controller;
    private RewardVideoAD rewardVideoAd;
    private boolean rewarded = false;

    public GdtRewardAd(MainActivity activity, RewardAdController controller) {
        this.activity = activity;
        this.controller = controller;
    }

    @Override
    public void load() {
        Log.i("AAA", "gdt begin load");
        // rewardVideoAd is assigned only in init, so init must run before load or show.
        rewardVideoAd.loadAD();
    }

    @Override
    public void init() {
        GDTAdSdk.init(activity, "YOUR_GDT_APP_ID");

        rewardVideoAd = new RewardVideoAD(activity, "YOUR_GDT_PLACEMENT_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                Log.i("AAA", "gdt video loaded");
                // The cached-ad script runs before onAdReady, so the page is updated before
                // playback starts.
                String script = activity.cacheAd();
                activity.runScript(script);
                controller.onAdReady();

            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onADShow() {
            }

            @Override
            public void onADExpose() {
            }

            @Override
            public void onReward(Map<String, Object> map) {
                // Either this callback or onVideoComplete marks the reward as earned, so a video
                // that finishes without a reward callback still pays out.
                rewarded = true;
            }

            @Override
            public void onADClick() {
            }

            @Override
            public void onVideoComplete() {
                rewarded = true;
            }

            @Override
            public void onADClose() {
                controller.onAdClosed(rewarded);
            }

            @Override
            public void onError(AdError adError) {
                Log.i("AAA gdt:", adError.getErrorMsg());
                controller.onLoadFailed();
            }
        });

        Log.i("AAA", "gdt init");
    }

    @Override
    public void show() {
        rewarded = false;
        // A stale or already-played ad is treated as a load failure, which resets the controller
        // to Tap and shows the retry toast.
        if (rewardVideoAd.isValid()) {
            rewardVideoAd.showAD();
        } else {
            Log.i("AAA", "gdt show error");
            controller.onLoadFailed();
        }
    }
}
