/*
 * Loads a rewarded video and shows it from a Cocos2d-x game activity, passing events to the game's
 * script side. Load_VideoAd creates the ad object for the chosen orientation and keeps the loaded
 * ad in mAd with isLoad set. Show_VideoAd shows that ad, or, with none ready, shows a toast tip
 * and starts a load. The script is told to stop music when the ad appears and to resume it on
 * close, and the reward callback calls NativeVideoCall(). A close or a playback error starts the
 * next load.
 */
package com.dralaren.miAdSdk.initAd;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.dralaren.jsbridge.Custom_Fuc;
import com.dralaren.miAdSdk.adbeans.AdBeans;
import com.dralaren.miAdSdk.adbeans.IdBeans;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class RewardVideo_Ad {
    private String TAG = "dralaren_MiAd_RewardVideo_Ad";
    /**
     * Set when a non-null ad arrives; cleared on a load error and when the ad is shown.
     */
    private Boolean isLoad = false;
    /**
     * Each load replaces only the field for the requested orientation; the other keeps its last
     * object.
     */
    private MMAdRewardVideo mAdHorRewardVideo;
    private MMAdRewardVideo mAdVRewardVideo;
    private MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    /*横屏全屏:横屏:true  竖屏:false*/
    public void Load_VideoAd(Activity activity, Boolean horizontal) {
        if (!new AdBeans().getSDKInitSuccess()) {
            return;
        }
        // Without an SDK init the method returned above, so neither field is created.
        if (horizontal) {
            mAdHorRewardVideo = new MMAdRewardVideo(activity.getApplication(), new IdBeans().getHRewardVideo_id());
            mAdHorRewardVideo.onCreate();
        } else {
            mAdVRewardVideo = new MMAdRewardVideo(activity.getApplication(), new IdBeans().getVRewardVideo_id());
            mAdVRewardVideo.onCreate();
        }

        MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd mMRewardVideoAd) {
                // A null ad on the success path becomes an error with code -100 and leaves isLoad
                // unchanged.
                if (mMRewardVideoAd != null) {
                    mAd.setValue(mMRewardVideoAd);
                    isLoad = true;
                } else
                    mAdError.setValue(new MMAdError(-100));
                Log.e(TAG, "onRewardVideoAdLoaded");
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                mAdError.setValue(mmAdError);
                Log.e(TAG, "onRewardVideoAdLoadError:" + mmAdError);
                isLoad = false;
            }
        };

        final MMAdConfig mRewardVideoAdConfig = new MMAdConfig();
        mRewardVideoAdConfig.supportDeeplink = true;
        mRewardVideoAdConfig.imageWidth = 1080;
        mRewardVideoAdConfig.imageHeight = 1920;
        mRewardVideoAdConfig.viewWidth = 1080;
        mRewardVideoAdConfig.viewHeight = 1920;

//    平台可以用它来标识发放奖励的金额
        mRewardVideoAdConfig.rewardCount = 5;
//平台可以用它来标识奖励的具体名称
        mRewardVideoAdConfig.rewardName = "金币";
        //平台可以用它来标识应用的用户id
        mRewardVideoAdConfig.userId = "test1234";

        // The load below must use the object created in the matching branch above, since only that
        // one is fresh.
        mRewardVideoAdConfig.setRewardVideoActivity(activity);
        if (horizontal) {
            mAdHorRewardVideo.load(mRewardVideoAdConfig, mRewardVideoAdListener);
        } else {
            mAdVRewardVideo.load(mRewardVideoAdConfig, mRewardVideoAdListener);
        }
    }

    public void Show_VideoAd(final AppActivity activity, final Boolean horizontal, String video_no_ad_tip) {
        if (!new AdBeans().getSDKInitSuccess()) {
            return;
        }
        if (!isLoad) {
            // With nothing ready, the player sees video_no_ad_tip as a short toast and a load
            // starts. Nothing plays on this call, so the caller has to ask again.
            Toast.makeText(activity, video_no_ad_tip, Toast.LENGTH_SHORT).show();
            new AdBeans().getRewardVideo_ad().Load_VideoAd(activity, horizontal);
            return;
        }

        // The listener goes on before showAd so every playback callback reaches it. mAd holds an
        // ad here because isLoad is only set after one is stored.
        mAd.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                Log.e(TAG, "onAdShown");
                // A shown video is used up: the next show waits for the reload.
                isLoad = false;

                // Script calls go through runOnGLThread because the Cocos2d-x script engine runs
                // on the GL thread. StopMusic() silences the game while the ad plays.
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("StopMusic()");
                    }
                });

            }

            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                Log.e(TAG, "onAdClicked");
            }

            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                Log.e(TAG, "onAdError:" + mmAdError);

                // A playback error reloads with the same orientation.
                new AdBeans().getRewardVideo_ad().Load_VideoAd(activity, horizontal);
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                Log.e(TAG, "onAdVideoComplete");
            }

            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                // The next load starts first, then resumeMusic() is queued on the GL thread to
                // undo the StopMusic() call from onAdShown.
                new AdBeans().getRewardVideo_ad().Load_VideoAd(activity, horizontal);
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("resumeMusic()");
                    }
                });
            }

            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                Log.e(TAG, "onAdReward");
                // The reward reaches the game only through this callback; completing or closing
                // the video does not call NativeVideoCall().
                Custom_Fuc.toJsCode("NativeVideoCall()");
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                Log.e(TAG, "onAdVideoSkipped");
            }
        });

        mAd.getValue().showAd(activity);
    }
}
