/*
 * Gates the game behind TapTap login and the anti-addiction check. Construction initialises the
 * login helper. If a stored access token exists, it goes straight to the anti-addiction kit with
 * the current profile's openid; otherwise it starts login. A successful login takes the same
 * anti-addiction path, and a cancelled login closes the activity. The anti-addiction callback
 * either tells the web page to log in or finishes the activity.
 */
package fun.raldatec.kmap;

import android.util.Log;
import android.widget.Toast;

import com.tapsdk.antiaddiction.Config;
import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.taptap.sdk.AccessToken;
import com.taptap.sdk.AccountGlobalError;
import com.taptap.sdk.Profile;
import com.taptap.sdk.TapLoginHelper;

import java.util.Map;

public class AdManager {

    //TODO: 将“your_client_id”替换成您的 Client ID
    private final String appId = "your_client_id";
    private final MainActivity activity;

    public AdManager(MainActivity activity) {
        this.activity = activity;
        // Initialised first because the token and profile lookups that follow go through this same
        // helper.
        TapLoginHelper.init(activity, appId);
        // 游戏启动时，判断 token 是否存在来检查用户是否已经过授权流程
        AccessToken token = TapLoginHelper.getCurrentAccessToken();
        if (token == null) {
            loginWithTapTap();
        } else {
            Profile profile = TapLoginHelper.getCurrentProfile();
            startAntiAddiction(profile.getOpenid());
        }
    }

    public void startAntiAddiction(String openid) {
        Config config = new Config.Builder()
            .withClientId(appId)
            .enableTapLogin(true)
            .showSwitchAccount(false)
            .build();

        AntiAddictionUIKit.init(activity, config, new AntiAddictionUICallback() {
            @Override
            public void onCallback(int type, Map<String, Object> data) {
                // Only callback type 500 lets play continue, by calling login() in the page
                // through runScript; every other type closes the activity.
                if (type == 500) {
                    Log.d("TapTap-AntiAddiction", "玩家登录后判断当前玩家可以进行游戏");
                    activity.runScript("javascript:login()");
                } else {
                    Log.d("BBB", String.valueOf(type));
                    activity.finish();
                }
            }
        });
        AntiAddictionUIKit.startup(activity, openid);
    }

    public void loginWithTapTap() {
        // 注册授权结果回调函数
        TapLoginHelper.registerLoginCallback(new TapLoginHelper.TapLoginResultCallback() {
            @Override
            public void onLoginSuccess(AccessToken token) {
                Log.d("BBB", "TapTap authorization succeed");
                Profile profile = TapLoginHelper.getCurrentProfile();
                startAntiAddiction(profile.getOpenid());
            }

            @Override
            public void onLoginCancel() {
                Log.d("BBB", "TapTap authorization cancelled");
                activity.finish();
            }

            @Override
            public void onLoginError(AccountGlobalError error) {
                Log.d("BBB", "TapTap authorization failed. cause: " + error.getMessage());
                // Unlike cancel, an error leaves the activity open and only shows the message.
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        // 发起授权
        TapLoginHelper.startTapLogin(activity, "public_profile");
    }

    public void onAuthComplete() {}

}
