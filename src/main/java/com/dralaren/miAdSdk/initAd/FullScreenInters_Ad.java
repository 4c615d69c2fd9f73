package com.dralaren.miAdSdk.initAd;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.dralaren.miAdSdk.adbeans.AdBeans;

/**
 * Its show and load methods return or do nothing for now, so isAdLoad and changeScreenOrientation
 * are never reached in the code shown.
 */
public class FullScreenInters_Ad {

    private String TAG = "dralaren_MiAd_FullScreenInters";
    private Activity mActivity;
    private Boolean isAdLoad =false;//是否加载过广告

    public void Show_FullScreenIntersAd(Activity activity,Boolean isHorizontal){
        if(!new AdBeans().getSDKInitSuccess()){
            return;
        }
    }

    /**
     * Only acts when isHor is true, and then flips the current orientation; it needs mActivity set
     * beforehand, or the call throws.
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

    public void Load_FullScreenIntersAd(final Activity activity, Boolean isHorizontal){
    }

}
