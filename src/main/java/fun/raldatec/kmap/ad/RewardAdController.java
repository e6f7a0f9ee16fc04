/*
 * Coordinates the two reward providers: Tap is tried first, and a Tap error switches current to
 * GDT and loads it. Whichever provider finishes loading calls onAdReady, which shows the current
 * provider. Both closing and failing reset current to Tap, so every request starts with Tap.
 * playRewardAd records which reward is being played, and onAdClosed grants it at most once through
 * the page's addReward script. initAds must run before the first playRewardAd.
 */
package fun.raldatec.kmap.ad;

import android.util.Log;
import android.widget.Toast;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import fun.raldatec.kmap.MainActivity;

public class RewardAdController {
    private final MainActivity activity;
    private final TapRewardAd tapAd;
    private final GdtRewardAd gdtAd;
    private RewardAdProvider current;
    private String rewardId;
    /**
     * Cleared per playRewardAd call and set on the first rewarded close, so a repeated close
     * callback cannot grant the same reward twice.
     */
    private boolean rewardGranted = false;
    /**
     * Stays true across the Tap-to-GDT fallback, because loadCurrent sets it again; only onAdReady
     * and onLoadFailed clear it.
     */
    private boolean loading = false;
    private boolean initialized = false;

    /**
     * Filled asynchronously by the identifier callback and null until then; Tap's config reads it
     * each time it needs the OAID.
     */
    public String oaid = null;

    public RewardAdController(MainActivity activity) {
        this.activity = activity;
        this.tapAd = new TapRewardAd(activity, this);
        this.gdtAd = new GdtRewardAd(activity, this);
        this.current = tapAd;
    }

    private void initOaid() {
        try {
            MdidSdkHelper.InitCert(activity, "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "");
            // Failures during identifier setup are only logged, so the ad SDKs still initialise
            // without an OAID.
            int code = MdidSdkHelper.InitSdk(activity, false, true, false, false, new IIdentifierListener() {
                @Override
                public void onSupport(IdSupplier idSupplier) {
                    oaid = idSupplier.getOAID();
                    Log.i("AAA", "oaid=" + oaid);
                }
            });

            Log.i("AAA", "oaid status code=" + code);

        } catch (Exception e) {
            Log.e("AAA", String.valueOf(e.getMessage()));
        }
    }

    private void loadCurrent() {
        loading = true;
        current.load();
    }

    public void onAdClosed(boolean isReward) {
        // Resetting here means the next request tries Tap again, even when this ad came from GDT.
        current = tapAd;
        if (isReward && !rewardGranted) {
            rewardGranted = true;
            // For example, playRewardAd("x") followed by a rewarded close runs
            // javascript:addReward('x').
            activity.runScript("javascript:addReward('" + rewardId + "')");
        }
    }

    public void fallbackToGdt() {
        current = gdtAd;
        loadCurrent();
    }

    public void onLoadFailed() {
        loading = false;
        current = tapAd;
        Toast.makeText(activity, "广告加载失败，请重试", Toast.LENGTH_LONG).show();
    }

    public void onAdReady() {
        loading = false;
        current.show();
    }

    public void initAds() {
        // The flag makes repeated calls no-ops, so each SDK is initialised once per controller.
        if (!initialized) {
            initialized = true;
            initOaid();
            tapAd.init();
            gdtAd.init();
        }
    }

    public void playRewardAd(String adId) {
        rewardId = adId;
        rewardGranted = false;

        // While a load is in flight, only the reward id is replaced, and the pending ad grants the
        // newest id when it closes.
        if (!loading) {
            loadCurrent();
        }
        Toast.makeText(activity, "即将播放，请稍等......", Toast.LENGTH_LONG).show();
    }
}
