/*
 * Hosts the game as a local web page in a WebView and exposes a JsBridge object named Android
 * through which the page calls native code for login, ad registration and playback, key-value file
 * storage and opening links. Results go back to the page through runScript, which posts
 * evaluateJavascript onto the UI thread. Startup checks the app signature, then builds the ad
 * controller, file storage and WebView in that order. The adRegistered flag, set once the page
 * registers ads, gates the audio mute calls on pause and resume. Back must be pressed twice within
 * two seconds to exit.
 */
package fun.raldatec.kmap;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import fun.raldatec.fish.c.R;
import fun.raldatec.kmap.ad.RewardAdController;

public class MainActivity extends Activity {

    private WebView webView;
    private RewardAdController adController;
    private FileStorage fileStorage;
    private long lastBackPressTime = 0;
    /**
     * Written from the bridge thread in registerAd and read in onPause and onResume.
     */
    private Boolean adRegistered = false;
    /**
     * A native method that is implemented by the 'AdPlugins' native library,
     * which is packaged with this application.
     */
    public native String registerAd(Activity activity);
    public native String cacheAd();

    // Loads the 'AdPlugins' native library.
    static {
        System.loadLibrary("AdPlugins");
    }

    public class JsBridge {
        @JavascriptInterface
        public void startup() {
            // Constructing AdManager starts the login and anti-addiction flow.
            new AdManager(MainActivity.this).onAuthComplete();
        }

        @JavascriptInterface
        public void registerAd() {
            // Newlines are stripped from the native result, and the two characters ' and ) are
            // appended before it runs as script in the page.
            String jsCode = MainActivity.this.registerAd(MainActivity.this).replace("\n", "")+"')";
            runScript(jsCode);
            adRegistered = true;
        }

        @JavascriptInterface
        public void showAd(String type) {
            // Bridge methods run off the UI thread, so ad calls are posted to it with
            // runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adController.playRewardAd(type);
                }
            });
        }

        @JavascriptInterface
        public void initAd() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adController.initAds();
                }
            });
        }

        @JavascriptInterface
        public String readData(String key) {
            return fileStorage.readFile(key);
        }

        @JavascriptInterface
        public String writeData(String key, String value) {
            return fileStorage.writeFile(key, value);
        }

        @JavascriptInterface
        public void deleteData(String key) {
            fileStorage.deleteFile(key);
        }

        @JavascriptInterface
        public void openUrl(String url) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    public void runScript(String js) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(js, null);
            }
        });
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if(res != null) {
            Configuration config = res.getConfiguration();
            // Forces the font scale back to 1.0 so that the system text-size setting is ignored by
            // this activity's resources.
            if (config.fontScale != 1.0f) {
                config.fontScale = 1.0f;
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
        }
        return res;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 验签
        if(!SignatureChecker.verifySignature(this)) {
            finish();
        }

        // 广告管理器
        adController = new RewardAdController(this);

        // 文件存储管理器
        fileStorage = new FileStorage(this);

        // 初始化webview
        webView = new WebView(this);
        webView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings webSettings = webView.getSettings();
        // 支持 JavaScript 运行
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        // 将 JavaScript 接口暴露给 Web 页面
        webView.addJavascriptInterface(new JsBridge(), "Android");
        // 设置内容视图
        setContentView(webView);
        // 加载本地 Web 页面
        webView.loadUrl("file:///android_asset/dist/index.html");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adRegistered) {
            // Sent only once registerAd has run; onResume sends the matching unmute call.
            webView.evaluateJavascript("javascript:disableAudio(true)", null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adRegistered) {
            webView.evaluateJavascript("javascript:disableAudio(false)", null);
        }
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // A first press, or a press more than 2000 ms after the last recorded one, only shows the
        // exit hint and records the time. For example, presses at 0 and 1500 ms exit, while
        // presses at 0 and 2500 ms show the hint twice.
        if (currentTime - lastBackPressTime > 2000) { // 2000 毫秒
            Toast.makeText(this, R.string.app_exit, Toast.LENGTH_SHORT).show();
            lastBackPressTime = currentTime;
        } else {
            System.exit(0); // 退出程序
        }
    }
}
