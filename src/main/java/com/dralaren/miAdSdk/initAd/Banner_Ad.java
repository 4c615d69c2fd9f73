/*
 * Loads one banner for the IdBeans banner slot and shows it in a hidden, bottom-centred container
 * laid over the activity's content. Load_BannerAd keeps the first loaded ad in mBannerAd, and
 * Show_BannerAd displays it only when its container belongs to the calling activity. Dismissal,
 * render failure and Destroy_BannerAd each request the next ad. Dismissing a rendered banner also
 * starts a 31-second pause in which Show_BannerAd returns at once.
 */
package com.dralaren.miAdSdk.initAd;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dralaren.miAdSdk.adbeans.AdBeans;
import com.dralaren.miAdSdk.adbeans.IdBeans;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Banner_Ad {

    private String TAG = "dralaren_MiAd_BannerAd";
    private Activity mActivity;
    private MMAdBanner mAdBanner;
    private MMBannerAd mBannerAd;
    private FrameLayout mBannerContainer = null;//横幅广告区域

    private volatile Boolean isShow = true; //30秒间隔
    /**
     * Set by onAdShow and consumed by timeBannerState, so only a banner that actually rendered
     * starts the pause when it is dismissed.
     */
    private Boolean isRendering = false; //是否在间隔中

    /**
     * Loads but does not show; the loaded ad goes into mBannerAd for the next Show_BannerAd. The
     * container is added to each activity once; a load for another activity makes a new one there.
     */
    public void Load_BannerAd(Activity activity) {
        // Stored before the init check, so Destroy_BannerAd reloads for the last activity passed
        // here, even if that call returned early.
        mActivity =activity;
        if(!new AdBeans().getSDKInitSuccess()){
            return;
        }
        // A different activity gets its own container; the earlier one stays attached to the
        // earlier activity's view tree.
        if(mBannerContainer == null || mBannerContainer.getContext() != activity){
            newBannerContainer(activity);
        }
        mAdBanner = new MMAdBanner(activity, new IdBeans().getBanner_id());
        mAdBanner.onCreate();
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        mmAdConfig.imageWidth=640;
        mmAdConfig.imageHeight=320;
        mmAdConfig.viewWidth=600;
        mmAdConfig.viewHeight=90;
        mmAdConfig.setBannerContainer(mBannerContainer);//广告容器
        mmAdConfig.setBannerActivity(activity);
        mAdBanner.load(mmAdConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                if (ads != null && ads.size()>0) {
                    // Only the first ad of a batch is kept, and a later load replaces it. An empty
                    // or null list leaves the previous ad in place.
                    mBannerAd = ads.get(0);
                    Log.d(TAG,  "BannerAD-Load_BannerAd");
                }
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {
                Log.e(TAG, "BannerAd_onBannerAdLoadError:" + error);
            }
        });
    }

    /**
     * When no ad has loaded yet for this activity this starts a load and shows nothing, so a caller
     * has to call it again after the load finishes.
     */
    public void Show_BannerAd(final Activity activity){
        if(!new AdBeans().getSDKInitSuccess()){
            return;
        }
        if(!isShow ) return;//30秒倒计时中
        // The context check stops an ad loaded into one activity's container from being shown when
        // another activity calls; that case goes to the reload in the else branch.
        if(mBannerAd != null && mBannerContainer.getContext() == activity){
            mBannerContainer.setVisibility(View.VISIBLE);
            mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
                @Override
                public void onAdShow() {//渲染成功展示
                    Log.e(TAG, "BannerAd_onAdShow");
                    isRendering = true;
                }
                @Override
                public void onAdClicked() {
                    Log.e(TAG, "BannerAd_onAdClicked");
                }

                @Override
                public void onAdDismissed() {//广告被关闭
                    Log.e(TAG, "BannerAd_onAdDismissed");
                    timeBannerState();//倒计时影藏自动再次加载
                    // The reload goes through the instance held in AdBeans, which is this object
                    // only while nothing has replaced it with setBanner_ad.
                    new AdBeans().getBanner_ad().Load_BannerAd(activity);
                }

                @Override
                public void onAdRenderFail(int i, String s) {//广告渲染出错
                    Log.e(TAG, "BannerAd_onAdRenderFail" + " code:" + i + "   msg:" + s);
                    new AdBeans().getBanner_ad().Load_BannerAd(activity);
                }
            });
        }else {//没有广告数据
            new AdBeans().getBanner_ad().Load_BannerAd(activity);
        }
    }

    public void Destroy_BannerAd(){
        if(!new AdBeans().getSDKInitSuccess()){
            return;
        }
        // With no ad loaded this does nothing, including no reload. Otherwise the container is
        // hidden and a fresh ad is requested for mActivity.
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
            mBannerContainer.setVisibility(View.GONE);
            new AdBeans().getBanner_ad().Load_BannerAd(mActivity);
        }
    }

    private void timeBannerState(){
        // Example: a dismissed banner that had fired onAdShow sets isShow to false, so any
        // Show_BannerAd in the next 31000 ms (31 s) returns at once. A dismiss without a prior
        // show leaves isShow true.
        if(isRendering){
            isRendering = false;
            isShow =false;
            // The Timer's run sets isShow on the timer's own thread, not on the UI thread, then
            // ends that thread.
            final Timer timer = new Timer(); //实例化Timer定时器，
            timer.schedule(new TimerTask() {  //31秒后恢复可展示
                @Override
                public void run() {
                    isShow =true;
                    timer.cancel();
                }
            }, 31000);
        }
    }

    /**
     * The outer LinearLayout fills the activity and uses bottom, centre-horizontal gravity, so the
     * full-width, wrap-height FrameLayout sits at the bottom edge. It starts GONE, and only
     * Show_BannerAd makes it visible.
     */
    private void newBannerContainer(Activity activity){
        LinearLayout ad_lin_view= new LinearLayout(activity);

        mBannerContainer = new FrameLayout(activity);//横幅广告区域
        mBannerContainer.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT );
        ad_lin_view.addView(mBannerContainer,layoutParams1);
        ad_lin_view.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);

        activity.addContentView(ad_lin_view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
    }

}
