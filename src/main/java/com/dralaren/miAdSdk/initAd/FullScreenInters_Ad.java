/*
 * Keeps at most one loaded ad in mAd, with isAdLoad marking whether it is still unshown.
 * Load_FullScreenIntersAd sets both from the SDK callback, and Show_FullScreenIntersAd clears the
 * flag before showing, so each loaded ad is shown at most once. Before a show it may flip the
 * requested orientation of the activity remembered by the last load.
 */
package com.dralaren.miAdSdk.initAd;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.Log;

import com.dralaren.miAdSdk.adbeans.AdBeans;
import com.dralaren.miAdSdk.adbeans.IdBeans;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

/**
 * Loads one full-screen interstitial from the horizontal or vertical full-screen slot and shows it
 * once loaded; a show with nothing loaded starts a load instead, and a closed ad loads the next.
 */
public class FullScreenInters_Ad {

    private String TAG = "dralaren_MiAd_FullScreenInters";
    private Activity mActivity;
    /**
     * Only the load callback sets this to true, and only Show_FullScreenIntersAd sets it to false;
     * a load error leaves it unchanged.
     */
    private Boolean isAdLoad =false;//是否加载过广告
    private MMFullScreenInterstitialAd mAd;

    public void Show_FullScreenIntersAd(Activity activity,Boolean isHorizontal){
        if(!new AdBeans().getSDKInitSuccess()){
            return;
        }
        if(!isAdLoad){
            Load_FullScreenIntersAd(activity, isHorizontal);
            return;
        }
        // Cleared before showAd, so a second Show call made before the next load finishes triggers
        // a load rather than showing mAd again.
        isAdLoad = false;
        mAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.i(TAG, "onAdShown");
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.i(TAG, "onAdClicked");
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.i(TAG, "onAdVideoComplete");
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.i(TAG, "onAdClosed");
                // The reload uses the same activity and orientation flag that this show was given.
                Load_FullScreenIntersAd(activity, isHorizontal);
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.i(TAG, "onAdVideoSkipped");
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int i, String s) {
                Log.i(TAG, "onAdRenderFail i:" + i + "     s:" + s);
                Load_FullScreenIntersAd(activity, isHorizontal);
            }
        });
        changeScreenOrientation(isHorizontal);
        mAd.showAd(activity);
    }

    /**
     * Acts only when isHor is true, and then requests the opposite of the current orientation on
     * mActivity, which is the activity from the last load and need not be the one passed to Show.
     * Example: isHor true on a landscape screen requests SCREEN_ORIENTATION_PORTRAIT, while isHor
     * false returns with no change. Any orientation other than landscape or portrait is left
     * alone.
     */
    private void changeScreenOrientation(Boolean isHor){
        if(!isHor) return;
        int orientation = mActivity.getResources().getConfiguration().orientation;
        if(orientation == Configuration.ORIENTATION_LANDSCAPE ){
            //横屏转竖屏
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else if (orientation == Configuration.ORIENTATION_PORTRAIT){//变横屏
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /*横屏全屏:横屏:true  竖屏:false*/
    public void Load_FullScreenIntersAd(final Activity activity, Boolean isHorizontal){
        if(!new AdBeans().getSDKInitSuccess()){
            return;
        }
        mActivity = activity;
        // True selects HFullInterstitial_id and false selects VFullInterstitial_id; either may
        // still be null if InitAdSDK has not stored it.
        String id = isHorizontal ? new IdBeans().getHFullInterstitial_id() : new IdBeans().getVFullInterstitial_id();
        MMAdFullScreenInterstitial fullScreenInterstitial = new MMAdFullScreenInterstitial(activity.getApplication(), id);
        fullScreenInterstitial.onCreate();

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.setInsertActivity(activity);
        fullScreenInterstitial.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // A null ad leaves mAd and isAdLoad as they were, though the log below still
                // prints.
                if (mmFullScreenInterstitialAd != null) {
                    mAd = mmFullScreenInterstitialAd;
                    isAdLoad = true;
                }
                Log.e(TAG, "onFullScreenInterstitialAdLoaded");
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                Log.e(TAG, "onFullScreenInterstitialAdLoadError:" + mmAdError);
            }
        });
    }

}
