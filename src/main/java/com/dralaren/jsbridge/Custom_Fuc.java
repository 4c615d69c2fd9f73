package com.dralaren.jsbridge;

import com.dralaren.miAdSdk.adbeans.AdBeans;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Calls from the Java side into the game: JavaScript to run, and the ad SDK start after login.
 */
public class Custom_Fuc {

    /**
     * The JavaScript engine is driven from the GL thread, so the script is evaluated there.
     */
    public static void toJsCode(final String js) {
        // AppActivity.instance must already be set by onCreate. The script is only queued here and
        // runs later on the game thread, never on the calling thread before this returns.
        AppActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }

    //登录成功后初始化广告SDK
    public static void SDKInit() {
        // For each format the vertical slot comes before the horizontal one. After a successful
        // init the ads start working and the game is sent LoadAds(). With a null app id the init
        // fails and ads stay off.
        AdBeans.initAdSDK.InitAdSDK(AppActivity.instance, "YOUR_APP_NAME", "YOUR_MI_AD_APP_ID",
                "YOUR_VSPLASH_ID", "YOUR_HSPLASH_ID", "YOUR_BANNER_ID",
                "YOUR_VINTERSTITIAL_ID", "YOUR_HINTERSTITIAL_ID",
                "YOUR_VFULLINTERSTITIAL_ID", "YOUR_HFULLINTERSTITIAL_ID",
                "YOUR_VREWARDVIDEO_ID", "YOUR_HREWARDVIDEO_ID", "YOUR_TEMPLATE_ID");
    }
}
