package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.KeyEvent;

import com.dralaren.miAdSdk.adbeans.AdBeans;
import com.dralaren.miOnlineGameSdk.MiOnlineSDK;
import com.dralaren.miOnlineGameSdk.WebView_Interface;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's main activity: the engine runs the JavaScript game in it, and its start joins the
 * Xiaomi sign-in, the web overlay and the ad SDK's permission request.
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * The running game activity, for the calls that come later from the SDKs and the JS side.
     */
    public static AppActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set right after super.onCreate and before the SDK calls, which reach the activity
        // through this field. A recreated activity replaces it.
        instance = this;
        // Shows the agreement dialog. Agreeing leads to login and the ad SDK start.
        MiOnlineSDK.alertUserAgreement(this);
        WebView_Interface.newWebView(this);
        AdBeans.initAdSDK.requestPermission(this);
    }

    //返回键弹出退出游戏提示框
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MiOnlineSDK.exit(this);
            // Returning true keeps the default back handling from finishing the activity. The
            // SDK's exit prompt decides instead.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
