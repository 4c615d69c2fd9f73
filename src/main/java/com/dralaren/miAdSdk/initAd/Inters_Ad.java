/*
 * Loads one full-screen interstitial from the mediation SDK and shows it when asked. Load_IntersAd
 * builds the ad object for the chosen orientation, stores the loaded ad in mAd and sets isAdLoad.
 * Show_IntersAd shows that ad only once the flag is set; otherwise it starts a load and returns.
 * Showing an ad clears mAd and the flag. Closing it starts a 31 s period in which Show_IntersAd
 * does nothing, while a reload begins at once. Both public methods first require a successful SDK
 * init.
 */
package com.dralaren.miAdSdk.initAd;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.dralaren.miAdSdk.adbeans.AdBeans;
import com.dralaren.miAdSdk.adbeans.IdBeans;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class Inters_Ad {
    private String TAG = "dralaren_MiAd_Inters_Ad";
    /**
     * Set true by a successful load callback and false once that ad is shown; Show_IntersAd will
     * not show until this is true.
     */
    private Boolean isAdLoad = false;
    /**
     * Remembers the full-video choice of the last load, so the reloads after a close or a render
     * failure ask for the same kind of ad.
     */
    private Boolean mIsFullVideo = false;
    /**
     * Cleared in onAdClosed and set back from a Timer thread, so it is volatile for the main
     * thread to see that write.
     */
    private volatile Boolean isShow=true;

    /**
     * Activity of the most recent load; changeScreenOrientation rotates this one, not the activity
     * passed to Show_IntersAd.
     */
    private Activity mActivity;
    private MMAdFullScreenInterstitial mHorFullScreenInterstitialAd;
    private MMAdFullScreenInterstitial mVerFullScreenInterstitialAd;

    /**
     * Holds the ad from the latest successful load; Show_IntersAd reads it only while isAdLoad is
     * true, and onAdShown empties it.
     */
    private MutableLiveData<MMFullScreenInterstitialAd> mAd = new MutableLiveData<>();
    /**
     * Receives load errors, including code -100 when a success callback brings a null ad; nothing
     * in this file reads it.
     */
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();


    /*横屏全屏:横屏:true  竖屏:false*/
    /*IsFullVideo全屏播放广告*/
    public void Load_IntersAd(Activity activity, Boolean horizontal, Boolean IsFullVideo) {
        // Without a successful SDK init nothing is created or loaded, and isAdLoad keeps whatever
        // value it had.
        if (!new AdBeans().getSDKInitSuccess()) {
            return;
        }
        mActivity = activity;
        mIsFullVideo = IsFullVideo;

        // Orientation picks the horizontal or vertical id pair, then IsFullVideo swaps in that
        // pair's full-video id; e.g. horizontal=true with IsFullVideo=true loads
        // getHFullInterstitial_id.
        if (horizontal) {
            String horizontal_id = new IdBeans().getHInterstitial_id();
            horizontal_id =IsFullVideo? new IdBeans().getHFullInterstitial_id():horizontal_id;
            mHorFullScreenInterstitialAd = new MMAdFullScreenInterstitial(mActivity.getApplication(), horizontal_id);
            // Only the object for the requested orientation is replaced; the other field keeps its
            // last value and may still be null.
            mHorFullScreenInterstitialAd.onCreate();
        } else {
            String ver_id = new IdBeans().getVInterstitial_id();
            ver_id=IsFullVideo? new IdBeans().getVFullInterstitial_id():ver_id;
            mVerFullScreenInterstitialAd = new MMAdFullScreenInterstitial(mActivity.getApplication(), ver_id);
            mVerFullScreenInterstitialAd.onCreate();
        }

        MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // A success callback with a null ad becomes an error with code -100, and isAdLoad
                // is left unchanged.
                if (mmFullScreenInterstitialAd == null) {
                    mAdError.setValue(new MMAdError(-100));
                } else {
                    // MutableLiveData.setValue throws off the main thread, so this callback has to
                    // be delivered there.
                    isAdLoad = true;
                    mAd.setValue(mmFullScreenInterstitialAd);
                }
                Log.e(TAG, "onFullScreenInterstitialAdLoaded");
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                mAdError.setValue(mmAdError);
                Log.e(TAG, "onFullScreenInterstitialAdLoadError:" + mmAdError);
            }
        };

        final MMAdConfig mInterstitialAdConfig = new MMAdConfig();
        mInterstitialAdConfig.supportDeeplink = true;
        mInterstitialAdConfig.imageWidth = 1080;
        mInterstitialAdConfig.imageHeight = 1920;
        mInterstitialAdConfig.viewWidth = 1080;
        mInterstitialAdConfig.viewHeight = 1920;

        mInterstitialAdConfig.setInsertActivity(mActivity);
        // Must take the same branch as above, because only that field was just created for this
        // load.
        if (horizontal) {
            mHorFullScreenInterstitialAd.load(mInterstitialAdConfig, mInterstitialAdListener);
        } else {
            mVerFullScreenInterstitialAd.load(mInterstitialAdConfig, mInterstitialAdListener);
        }
    }

    /*横屏全屏:横屏:true  竖屏:false*/
    public void Show_IntersAd(Activity activity, Boolean horizontal) {
        // The call does nothing, not even a load, when the SDK is not initialised or the 31 s
        // cooldown after a close is still running.
        if (!new AdBeans().getSDKInitSuccess()||!isShow) {
            return;
        }
        if (!isAdLoad) {
            // With no interstitial ready, the object from AdBeans.getFullScreenInters is asked to
            // load in the same orientation, and nothing is shown on this call.
            new AdBeans().getFullScreenInters().Load_FullScreenIntersAd(activity, horizontal);
            return;
        }

        // The listener is attached before showAd so the shown and closed callbacks reach it. mAd
        // is non-null here because isAdLoad only turns true after a loaded ad is stored.
        mAd.getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // The ad is used up as soon as it appears: the holder is cleared, and isAdLoad
                // with it.
                mAd.setValue(null);
                isAdLoad = false;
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
                // block further interstitials for a while after one was closed
                isShow=false;
                // Flips isShow back on a Timer thread 31000 ms (31 s) after the close, then ends
                // that thread.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        isShow=true;
                        timer.cancel();
                    }
                }, 31000L);

                // The next load uses the same orientation and the remembered full-video choice, so
                // an ad can be ready when the cooldown ends.
                new AdBeans().getInters_ad().Load_IntersAd(activity,horizontal,mIsFullVideo);
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.i(TAG, "onAdVideoSkipped");
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int i, String s) {
                Log.i(TAG, "onAdRenderFail i:" + i + "     s:" + s);
                // A render failure starts a fresh load but, unlike a close, starts no cooldown.
                new AdBeans().getInters_ad().Load_IntersAd(activity,horizontal,mIsFullVideo);
            }
        });

        // Orientation is switched before the ad is shown.
        changeScreenOrientation(horizontal);
        mAd.getValue().showAd(activity);
    }

    //切换横竖屏
    private void changeScreenOrientation(Boolean horizontal) {
        // Only a horizontal request changes anything, and then the current orientation is swapped.
        // For example, a portrait activity is asked for landscape and a landscape one for
        // portrait. Any other orientation value is left as it is.
        if (!horizontal) {
            return;
        }
        int currentOrientation = mActivity.getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
