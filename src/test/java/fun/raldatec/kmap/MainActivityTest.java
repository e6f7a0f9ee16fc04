/*
 * Launches the app's launcher activity under Robolectric and checks what it does on start: the
 * page it loads in its WebView, the JavaScript bridge registered as Android, the scripts run on
 * pause and resume, file access through the bridge, the view intent for links, the exit hint on
 * back, and the fixed font scale. Its static helpers are shared with the other test classes, which
 * reach the activity only through them.
 */
package fun.raldatec.kmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import fun.raldatec.fish.c.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Builds the launcher activity that the manifest names, as the system starts it. */
    @SuppressWarnings("unchecked")
    public static ActivityController<MainActivity> launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The unchecked cast assumes the launcher class is a MainActivity. Any other class would
        // fail later, where the helpers cast the result.
        Class<MainActivity> type = (Class<MainActivity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start, resume and visible, as Robolectric's
        // controller defines it.
        return Robolectric.buildActivity(type, intent).setup();
    }

    public static WebView webView(MainActivity activity) {
        // Assumes the WebView is the first child of the content frame, that is, the view set as
        // the activity's content.
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static MainActivity.JsBridge bridge(MainActivity activity) {
        // Robolectric's WebView shadow keeps objects passed to addJavascriptInterface by name, and
        // Android is the name looked up here.
        return (MainActivity.JsBridge) shadowOf(webView(activity)).getJavascriptInterface("Android");
    }

    public static String lastScript(MainActivity activity) {
        // Gives null until some script has been evaluated, which the pause and resume test relies
        // on.
        return shadowOf(webView(activity)).getLastEvaluatedJavascript();
    }

    @Test
    public void startLoadsThePageWithTheBridgeBehindTheSignatureCheck() throws Exception {
        MainActivity activity = launch().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertEquals("file:///android_asset/dist/index.html", shadowOf(webView(activity)).getLastLoadedUrl());
        assertTrue(bridge(activity) != null);
        // The test expects the activity to be finishing right after setup, with the page and
        // bridge already in place.
        assertTrue(activity.isFinishing());

        // Replaces the package's signatures in Robolectric's package manager with an arbitrary
        // one, which verifySignature must then reject.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
            .signatures = new Signature[] {new Signature("0123456789abcdef")};
        assertFalse(SignatureChecker.verifySignature(activity));
    }

    @Test
    public void registerAdRunsTheScriptThenPauseAndResumeSwitchAudio() throws Exception {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        // A pause and resume before any ad is registered runs no script, so lastScript is still
        // null.
        controller.pause().resume();
        assertNull(lastScript(activity));

        bridge(activity).registerAd();
        assertEquals("javascript:registerAd('fun.raldatec.fish.c')", lastScript(activity));
        // Once registerAd has run, pause evaluates disableAudio(true) and resume evaluates
        // disableAudio(false).
        controller.pause();
        assertEquals("javascript:disableAudio(true)", lastScript(activity));
        controller.resume();
        assertEquals("javascript:disableAudio(false)", lastScript(activity));
    }

    @Test
    public void dataIsWrittenReadAndDeletedInsideTheFilesDirOnly() throws Exception {
        MainActivity activity = launch().get();
        MainActivity.JsBridge bridge = bridge(activity);

        // writeData answers "ok" on success and an empty string on failure, as the name with a
        // slash shows.
        assertEquals("ok", bridge.writeData("merit", "42"));
        assertEquals("42", bridge.readData("merit"));
        assertEquals("", bridge.writeData("a/b", "1"));
        bridge.deleteData("merit");
        assertFalse(new File(activity.getFilesDir(), "merit").exists());
        // A deleted or missing file reads back as an empty string.
        assertEquals("", bridge.readData("merit"));

        // This file sits in the parent of the files directory, outside the reach the bridge should
        // have.
        File outside = new File(activity.getFilesDir().getParentFile(), "outside");
        assertTrue(outside.createNewFile());
        // A name that climbs out with ".." is not deleted, so the file is still there afterwards.
        bridge.deleteData("../outside");
        assertTrue(outside.exists());
    }

    @Test
    public void openUrlStartsAViewIntent() throws Exception {
        MainActivity activity = launch().get();
        bridge(activity).openUrl("https://example.com/a");

        // Robolectric records the started intent instead of opening anything, and this call
        // returns it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.com/a"), intent.getData());
    }

    @Test
    public void firstBackPressShowsTheExitHint() throws Exception {
        MainActivity activity = launch().get();
        // After a single press, the test expects the toast text from the app_exit string resource.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.app_exit), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fontScaleStaysAtOne() throws Exception {
        // Font scale 1.5 is set before launch, and the activity still reports exactly 1.0, so it
        // overrides the system scale.
        RuntimeEnvironment.setFontScale(1.5f);
        MainActivity activity = launch().get();
        assertEquals(1.0f, activity.getResources().getConfiguration().fontScale, 0f);
    }
}
