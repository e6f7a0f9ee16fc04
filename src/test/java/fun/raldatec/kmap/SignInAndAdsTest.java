/*
 * Drives TapTap sign-in and rewarded ads through the JS bridge. The SDK classes used here record
 * what they are given, and the test plays each service's reply by calling the callbacks they kept.
 * For sign-in, startup either asks for sign-in or, when a token already exists, goes straight to
 * the anti-addiction check, and only result type 500 makes the page log in. For ads, initAd sets
 * up once, showAd loads a TapAd reward video first and falls back to GDT on failure, and only a
 * completed video is rewarded, once.
 */
package fun.raldatec.kmap;

import static fun.raldatec.kmap.MainActivityTest.bridge;
import static fun.raldatec.kmap.MainActivityTest.lastScript;
import static fun.raldatec.kmap.MainActivityTest.launch;
import static fun.raldatec.kmap.MainActivityTest.webView;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.util.AdError;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.tapsdk.tapad.TapAdManager;
import com.tapsdk.tapad.TapAdNative;
import com.tapsdk.tapad.TapAdSdk;
import com.tapsdk.tapad.TapRewardVideoAd;
import com.taptap.sdk.AccessToken;
import com.taptap.sdk.AccountGlobalError;
import com.taptap.sdk.Profile;
import com.taptap.sdk.TapLoginHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SignInAndAdsTest {
    private MainActivity activity;
    private MainActivity.JsBridge bridge;

    @Before
    public void setUp() throws Exception {
        // The stand-ins keep their state in statics, which outlive a test.
        TapLoginHelper.currentAccessToken = null;
        TapLoginHelper.currentProfile = null;
        TapLoginHelper.permissions = null;
        AntiAddictionUIKit.callback = null;
        AntiAddictionUIKit.openid = null;
        MdidSdkHelper.inits = 0;
        activity = launch().get();
        bridge = bridge(activity);
    }

    @Test
    public void startupSignsInThenPassesTheAntiAddictionCheck() {
        bridge.startup();
        // With no token, startup asks for TapTap sign-in with only the public_profile permission.
        assertArrayEquals(new String[] {"public_profile"}, TapLoginHelper.permissions);

        // The profile must be set before success is reported, because the openid given to the
        // anti-addiction check comes from it.
        TapLoginHelper.currentProfile = new Profile("player-1");
        TapLoginHelper.loginCallback.onLoginSuccess(new AccessToken());
        assertEquals("player-1", AntiAddictionUIKit.openid);
        assertEquals("your_client_id", AntiAddictionUIKit.config.clientId);

        // Type 500 is the result that makes the page run login().
        AntiAddictionUIKit.callback.onCallback(500, Collections.emptyMap());
        assertEquals("javascript:login()", lastScript(activity));
    }

    @Test
    public void anExistingTokenChecksAtOnceAndOnlyType500LogsIn() {
        TapLoginHelper.currentAccessToken = new AccessToken();
        TapLoginHelper.currentProfile = new Profile("player-2");
        bridge.startup();
        // With a token present, sign-in is never started, so permissions stays null.
        assertNull(TapLoginHelper.permissions);
        assertEquals("player-2", AntiAddictionUIKit.openid);

        AntiAddictionUIKit.callback.onCallback(1030, Collections.emptyMap());
        // Any other type, 1030 here, runs no script.
        assertNull(lastScript(activity));
    }

    @Test
    public void aCancelledSignInStopsAndAFailedOneShowsItsMessage() {
        bridge.startup();
        TapLoginHelper.loginCallback.onLoginCancel();
        // Cancelling ends the flow, and the anti-addiction kit is never initialised.
        assertNull(AntiAddictionUIKit.callback);

        TapLoginHelper.loginCallback.onLoginError(new AccountGlobalError("network down"));
        // An error shows its message as a toast and likewise skips the check.
        assertEquals("network down", ShadowToast.getTextOfLatestToast());
        assertNull(AntiAddictionUIKit.callback);
    }

    @Test
    public void initAdSetsUpOnceAndHandsTheOaidToTapAd() {
        bridge.initAd();
        RewardVideoAD gdt = RewardVideoAD.last;
        TapAdNative tapAd = TapAdManager.get().adNative;
        // A second initAd must not build new ad objects or start the OAID SDK again.
        bridge.initAd();

        assertEquals(1, MdidSdkHelper.inits);
        assertSame(gdt, RewardVideoAD.last);
        assertSame(tapAd, TapAdManager.get().adNative);
        // The OAID arrives later through the identifier listener, and TapAd's custom controller
        // then hands it back.
        MdidSdkHelper.listener.onSupport(() -> "oaid-1");
        assertEquals("oaid-1", TapAdSdk.config.customController.getDevOaid());
    }

    @Test
    public void aWatchedTapAdRewardsOnceAndAnUnwatchedOneNot() {
        bridge.initAd();
        TapAdNative tapAd = TapAdManager.get().adNative;
        bridge.showAd("gold");
        assertEquals("即将播放，请稍等......", ShadowToast.getTextOfLatestToast());
        // showAd shows a wait toast and starts exactly one TapAd load.
        assertEquals(1, tapAd.loads);

        TapRewardVideoAd ad = new TapRewardVideoAd();
        tapAd.listener.onRewardVideoCached(ad);
        assertEquals("javascript:cacheAd()", lastScript(activity));
        // Once cached, the page is told through cacheAd() and the ad is shown in this activity.
        assertSame(activity, ad.shownIn);
        ad.listener.onVideoComplete();
        ad.listener.onAdClose();
        // A completed video followed by close rewards the item name given to showAd.
        assertEquals("javascript:addReward('gold')", lastScript(activity));
        // Marks the last script, so a second close can be seen to run nothing: the reward is given
        // once.
        webView(activity).evaluateJavascript("mark", null);
        ad.listener.onAdClose();
        assertEquals("mark", lastScript(activity));

        bridge.showAd("silver");
        TapRewardVideoAd unwatched = new TapRewardVideoAd();
        tapAd.listener.onRewardVideoCached(unwatched);
        // Closing without onVideoComplete gives no reward, and the last script stays cacheAd().
        unwatched.listener.onAdClose();
        assertEquals("javascript:cacheAd()", lastScript(activity));
    }

    @Test
    public void tapAdFailuresFallBackToGdtAndAGdtErrorStartsOverFromTapAd() {
        bridge.initAd();
        TapAdNative tapAd = TapAdManager.get().adNative;
        RewardVideoAD gdt = RewardVideoAD.last;
        bridge.showAd("gold");
        tapAd.listener.onError(-1, "no fill");
        // A TapAd load error falls back to one GDT load.
        assertEquals(1, gdt.loads);

        // valid is set before onADLoad, whose handling then shows the GDT ad once.
        gdt.valid = true;
        gdt.listener.onADLoad();
        assertEquals("javascript:cacheAd()", lastScript(activity));
        assertEquals(1, gdt.shows);
        gdt.listener.onVideoComplete();
        gdt.listener.onADClose();
        assertEquals("javascript:addReward('gold')", lastScript(activity));

        bridge.showAd("silver");
        // The next showAd starts from TapAd again, which makes load 2.
        assertEquals(2, tapAd.loads);
        TapRewardVideoAd ad = new TapRewardVideoAd();
        tapAd.listener.onRewardVideoCached(ad);
        ad.listener.onVideoError();
        // A video error on the TapAd ad also falls back to GDT, its second load.
        assertEquals(2, gdt.loads);
        gdt.listener.onError(new AdError("no fill"));
        assertEquals("广告加载失败，请重试", ShadowToast.getTextOfLatestToast());

        bridge.showAd("silver");
        // After the GDT error's retry toast, the next showAd tries TapAd first again, which makes
        // load 3.
        assertEquals(3, tapAd.loads);
    }
}
