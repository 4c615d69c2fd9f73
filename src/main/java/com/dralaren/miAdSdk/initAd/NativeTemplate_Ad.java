/*
 * Loads a template native ad into a hidden container placed at the bottom centre of the activity,
 * then reveals and shows it on request. Load_TemplateAd builds the container for the activity if
 * needed, hands it to the SDK in the load config and keeps the first ad returned. Show_TemplateAd
 * shows that ad only when isLoad is set and the container belongs to the same activity; otherwise
 * it starts a load. Destroy_Show_TemplateAd hides and empties the container, then loads again.
 * Display errors also trigger a reload.
 */
package com.dralaren.miAdSdk.initAd;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;

import com.dralaren.miAdSdk.adbeans.AdBeans;
import com.dralaren.miAdSdk.adbeans.IdBeans;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

public class NativeTemplate_Ad {
    private String TAG="dralaren_MiAd_NativeTemplate_Ad";
    private MMAdTemplate mAdTemplate;
    /**
     * Set by a non-empty load result and cleared by Destroy_Show_TemplateAd. It can only be true
     * after Load_TemplateAd has built the container.
     */
    private Boolean isLoad=false;
    /**
     * Made by newViewContainer and kept across calls; it is replaced only when a load comes from a
     * different activity.
     */
    private FrameLayout mTemplateContainer = null;
    private MutableLiveData<MMTemplateAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    public void Load_TemplateAd(Activity activity) {
        if (!new AdBeans().getSDKInitSuccess()) {
            return;
        }

        // The container is built on the first load for each activity, so later loads for it reuse
        // the same view and its parent.
        if(mTemplateContainer==null || mTemplateContainer.getContext()!=activity){
            newViewContainer(activity);
        }

        // A new template loader is created on every call, replacing the previous one in
        // mAdTemplate.
        mAdTemplate = new MMAdTemplate(activity.getApplication(), new IdBeans().getTEMPLATE_id());
        mAdTemplate.onCreate();
        MMAdTemplate.TemplateAdListener mTemplateAdListener = new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
                // Only the first ad of the list is kept. A null or empty list becomes an error
                // with code -100, and isLoad stays as it was.
                if (ads != null && !ads.isEmpty()) {
                    mAd.setValue(ads.get(0));
                    isLoad=true;
                } else
                    mAdError.setValue(new MMAdError(-100));
                Log.e(TAG, "onTemplateAdLoaded");
            }

            @Override
            public void onTemplateAdLoadError(MMAdError mmAdError) {
                mAdError.setValue(mmAdError);
                Log.e(TAG, "onTemplateAdLoadError:" + mmAdError);
            }
        };

        MMAdConfig mAdConfig = new MMAdConfig();
        mAdConfig.imageWidth = 1080;
        mAdConfig.imageHeight = 1920;

        // The SDK renders into this container, so it has to exist before the load, which the check
        // above ensures.
        mAdConfig.setTemplateContainer(mTemplateContainer);//设定模板广告容器

        mAdTemplate.load(mAdConfig, mTemplateAdListener);
    }

    public void Show_TemplateAd(final Activity activity) {
        if (!new AdBeans().getSDKInitSuccess()) {
            return;
        }
        // With nothing loaded for this activity, the call starts a load and returns without
        // showing.
        if (!isLoad || mTemplateContainer.getContext() != activity) {
            // isLoad is tested first, so a container that was never built is not dereferenced. The
            // flag can only be set after Load_TemplateAd created the container.
            new AdBeans().getNativeTemplate_ad().Load_TemplateAd(activity);
            return;
        }
        // The container starts GONE and is made visible only here, right before the ad renders
        // into it.
        mTemplateContainer.setVisibility(View.VISIBLE);
        mAd.getValue().showAd(new MMTemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onError(MMAdError mmAdError) {
                Log.e(TAG, "onTemplateAdLoadError:" + mmAdError);
                // Display errors and render failures both start a new load for the same activity;
                // the container is not hidden here.
                new AdBeans().getNativeTemplate_ad().Load_TemplateAd(activity);
            }

            @Override
            public void onAdShow() {
                Log.e(TAG, "onAdShow");
            }

            @Override
            public void onAdClicked() {
                Log.e(TAG, "onAdClicked");
            }

            @Override
//            当广告渲染出现异常时返回。
            public void onAdRenderFailed() {
                Log.e(TAG, "onAdRenderFailed");
                new AdBeans().getNativeTemplate_ad().Load_TemplateAd(activity);
            }

            @Override
            public void onAdDismissed() {
                Log.e(TAG, "onAdDismissed");
            }

            @Override
            public void onAdLoaded() {
                Log.e(TAG, "onAdLoaded");
            }
        });
    }

    /**
     * Hides and empties the container, then loads again so a later show has a new ad; nothing
     * happens while the container has never been made.
     */
    public void Destroy_Show_TemplateAd(Activity activity) {
        if(mTemplateContainer!=null){
            mTemplateContainer.setVisibility(View.GONE);
            mTemplateContainer.removeAllViews();
            // isLoad is cleared before the reload, so a show in between takes the load path
            // instead of reusing the removed ad.
            isLoad=false;
            new AdBeans().getNativeTemplate_ad().Load_TemplateAd(activity);
        }

    }

    private void newViewContainer(Activity activity) {
        // A full-size LinearLayout with bottom and horizontal-centre gravity places the
        // wrap-content container at the bottom centre.
        LinearLayout parent = new LinearLayout(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        mTemplateContainer = new FrameLayout(activity);
        mTemplateContainer.setVisibility(View.GONE);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        parent.addView(mTemplateContainer, containerParams);


        parent.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        // addContentView layers the parent over the activity's own layout. A container built for
        // an earlier activity stays attached to that activity.
        activity.addContentView(parent, params);
    }
}
