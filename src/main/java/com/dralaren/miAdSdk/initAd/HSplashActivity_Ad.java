/*
 * Shows a full-screen splash ad for the horizontal splash slot inside a centred container it adds
 * to itself, then finishes when the ad errors, is skipped or ends. The canJump flag is shared by
 * the lifecycle methods and the ad callbacks and delays that finish while the activity is paused.
 * A skip or dismissal that arrives while paused only sets canJump, and the next onResume finishes
 * the activity. Back and home key events that reach onKeyDown are consumed, so back does not close
 * the splash.
 */
package com.dralaren.miAdSdk.initAd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.dralaren.miAdSdk.adbeans.IdBeans;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

public class HSplashActivity_Ad extends Activity {

    private String TAG = "dralaren_MiAd_HSplashActivity_Ad";
    private MMAdSplash mAdSplash;
    private LinearLayout linearLayout;

    private boolean canJump = false;//是否可以跳转

    private int timeout = 1000;//超时时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        newViewContainer(this);//生成广告容器
        Intent intent = getIntent();
        // Falls back to 1000 when the launching intent has no "timeout" extra; the value is passed
        // unchanged to splashAdTimeOut.
        timeout = intent.getIntExtra("timeout",1000);
        mAdSplash = new MMAdSplash(this, new IdBeans().getHSplash_id());
        mAdSplash.onCreate();
        requestAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after onCreate, canJump is still false, so nothing finishes and it
        // becomes true here. A later resume finishes the activity if a skip or dismissal arrived
        // while it was paused, because that callback set canJump back to true after onPause
        // cleared it.
        if (this.canJump) {
            this.goDummyHomePage();
        }
        this.canJump = true;
    }

    private void requestAd() {
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        mmAdConfig.imageHeight=1920;
        mmAdConfig.imageWidth=1080;
        mmAdConfig.viewWidth=1080;
        mmAdConfig.viewHeight=1920;
        mmAdConfig.splashAdTimeOut = timeout;
        mmAdConfig.setSplashActivity(this);
        mmAdConfig.setSplashContainer(linearLayout);//内容显示区域

        mmAdConfig.sloganColor = Color.BLACK;
        mAdSplash.load(mmAdConfig, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdSkip() {//跳过
                Log.e(TAG, "onAdSkip");
                if (canJump) {
                    goDummyHomePage();
                } else {
                    canJump = true;
                }
            }

            @Override
            public void onError(MMAdError error) {
                // An error finishes the activity at once, without waiting on canJump.
                goDummyHomePage();
                Log.e(TAG, "onError:" + error);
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
            public void onAdDismissed() {//结束
                if (canJump) {
                    goDummyHomePage();
                } else {
                    canJump = true;
                }
                Log.e(TAG, "onAdDismissed");
            }
        });
    }

    /**
     * Only finishes this activity and starts no other one.
     */
    private void goDummyHomePage() {
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//拦截back和home
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void newViewContainer(Activity activity){
        linearLayout= new LinearLayout(activity);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT );
        linearLayout.setGravity(Gravity.CENTER);
        activity.addContentView(linearLayout, layoutParams1);
    }
}
