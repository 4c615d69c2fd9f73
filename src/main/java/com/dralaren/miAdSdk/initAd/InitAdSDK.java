/*
 * Stores every ad id, starts the MiMoNewSdk mediation SDK with the stored app id and name, and
 * sets the shared SDK-ready flag in AdBeans from the init result. It must run before any banner or
 * full-screen ad call, since those return early until onSuccess sets the flag.
 */
package com.dralaren.miAdSdk.initAd;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import com.dralaren.jsbridge.Custom_Fuc;
import com.dralaren.miAdSdk.adbeans.AdBeans;
import com.dralaren.miAdSdk.adbeans.IdBeans;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class InitAdSDK {

    private String TAG = "dralaren_MiAd_Init";


    public void requestPermission(Activity activity) {
        @SuppressLint("WrongConstant") TTAdManager mTTAdManager = TTAdSdk.getAdManager();
        mTTAdManager.requestPermissionIfNecessary(activity);
    }

    /**
     * Despite sharing the class name, this is a void method, so `new InitAdSDK()` does not run it
     * and it has to be called on the instance. The IdBeans construction below matters only for
     * writing the static ids, which the getters then read back.
     */
    public void InitAdSDK(final Activity activity, String APP_Name, String APP_ID_id, String VSplash_id, String HSplash_id,
                          String Banner_id, String VInterstitial_id, String HInterstitial_id, String VFullInterstitial_id, String HFullInterstitial_id, String VRewardVideo_id, String HRewardVideo_id, String TEMPLATE_id) {
        new IdBeans(APP_Name,APP_ID_id,VSplash_id,HSplash_id,
                    Banner_id,VInterstitial_id,HInterstitial_id,VFullInterstitial_id,HFullInterstitial_id,VRewardVideo_id,HRewardVideo_id,TEMPLATE_id);
        MiMoNewSdk.init(activity,
                new IdBeans().getAPP_ID_id(),
                new IdBeans().getAPP_Name(),
                new MIMOAdSdkConfig.Builder()
                        .setDebug(false)                    // SDK 调试开关：debug包设置为true、release包设置为false
                        .setStaging(false)                   // 是否是沙箱环境：debug包设置为true、release包设置为false
                        .build(),
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        new AdBeans().setSDKInitSuccess(true);
                        Log.d(TAG,"mediation config init success");
                        // Runs after the flag is set to true; on failure no such call is made.
                        Custom_Fuc.toJsCode("LoadAds()");
                    }
                    @Override
                    public void onFailed(int code) {
                        new AdBeans().setSDKInitSuccess(false);
                        Log.d(TAG, "mediation config init failed" + code);
                    }
                });
    }

}
