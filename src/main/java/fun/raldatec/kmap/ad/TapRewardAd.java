/*
 * Primary reward-video provider using the TapTap ad SDK. init builds the SDK config, which
 * supplies the controller's OAID on demand, and creates the native ad object and a reusable
 * request. load requests a video; once it is cached, load stores it, runs the activity's cached-ad
 * script and calls onAdReady, which leads to show. show attaches a listener that tracks whether
 * the reward was earned and reports it on close. Both load errors and playback errors hand over to
 * GDT.
 */
package fun.raldatec.kmap.ad;

import android.util.Log;

import com.tapsdk.tapad.AdRequest;
import com.tapsdk.tapad.TapAdConfig;
import com.tapsdk.tapad.TapAdCustomController;
import com.tapsdk.tapad.TapAdManager;
import com.tapsdk.tapad.TapAdNative;
import com.tapsdk.tapad.TapAdSdk;
import com.tapsdk.tapad.TapRewardVideoAd;

import fun.raldatec.kmap.MainActivity;

public class TapRewardAd implements RewardAdProvider {
    private final MainActivity activity;
    private final RewardAdController controller;
    public TapAdNative adNative;
    public AdRequest adRequest;
    public TapRewardVideoAd rewardVideoAd;
    private boolean rewarded = false;

    public TapRewardAd(MainActivity activity, RewardAdController controller) {
        this.activity = activity;
        this.controller = controller;
    }

    @Override
    public void load() {
        Log.i("AAA", "tad begin load");
        // Errors go to fallbackToGdt rather than onLoadFailed, so GDT gets a chance before the
        // user sees a failure toast.
        adNative.loadRewardVideoAd(adRequest, new TapAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.i("AAA", "tad error: " + code + " " + message);
                controller.fallbackToGdt();
            }

            // Readiness waits for the cached callback instead of this one, so show always plays an
            // already downloaded video.
            @Override
            public void onRewardVideoAdLoad(TapRewardVideoAd tapRewardVideoAd) {
            }

            @Override
            public void onRewardVideoCached(TapRewardVideoAd tapRewardVideoAd) {
                Log.i("AAA", "tad video loaded");
                rewardVideoAd = tapRewardVideoAd;
                String script = activity.cacheAd();
                activity.runScript(script);
                controller.onAdReady();
            }
        });
    }

    @Override
    public void init() {

        TapAdConfig tapAdConfig = new TapAdConfig.Builder()
                .withMediaId(0L)
                .withMediaName("随身木鱼")
                .withMediaKey("YOUR_TAP_MEDIA_KEY")
                .withMediaVersion("1")
                .withTapClientId("YOUR_TAP_CLIENT_ID")
                .withGameChannel("taptap")
                .withCustomController(new TapAdCustomController() {
                    @Override
                    public String getDevOaid() {
                        // Read lazily, so an OAID that arrives after init is still supplied;
                        // before it arrives this returns null.
                        return controller.oaid;
                    }
                })
                .build();
        TapAdSdk.init(activity, tapAdConfig);
        // 创建广告实例
        adNative = TapAdManager.get().createAdNative(activity);
        // 创建请求,重复使用可保留
        adRequest = new AdRequest.Builder()
                .withSpaceId(0)
                .build();
        Log.i("AAA", "tad init");
    }

    @Override
    public void show() {
        rewarded = false;
        // A fresh listener is attached for each show, and rewardVideoAd must hold the video cached
        // by the latest load.
        rewardVideoAd.setRewardAdInteractionListener(new TapRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() { }
            @Override
            public void onAdClose() {
                Log.i("AAA", "tad close");
                controller.onAdClosed(rewarded);
                // Dropping the reference after close means every play needs its own load before
                // show.
                rewardVideoAd = null;
            }
            @Override
            public void onSkippedVideo() { }
            @Override
            public void onVideoError() {
                Log.i("AAA", "tad show error");
                // A playback failure starts a GDT load, which shows its own ad when ready, instead
                // of reporting a failure.
                controller.fallbackToGdt();
            }
            @Override
            public void onVideoComplete() {
                rewarded = true;
                Log.i("AAA", "tad video complete");
            }
            @Override
            public void onRewardVerify(boolean verified, int amount, String name, int code, String message) {
                // Both completion and reward verification set rewarded; the verified argument is
                // only logged, so it does not change the outcome.
                rewarded = true;
                Log.i("AAA", "tad verify reward:" + verified);
            }
        });
        rewardVideoAd.showRewardVideoAd(activity);
    }
}
