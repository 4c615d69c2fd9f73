/*
 * Holds one process-wide set of ad helpers and the SDK-ready flag in static fields, so every `new
 * AdBeans()` is only a handle onto the same shared objects. Instance getters read the statics and
 * instance setters replace them for all callers. The ad classes create a throwaway AdBeans to read
 * the flag before any SDK call and to reach the shared banner helper.
 */
package com.dralaren.miAdSdk.adbeans;

import com.dralaren.miAdSdk.initAd.Banner_Ad;
import com.dralaren.miAdSdk.initAd.FullScreenInters_Ad;
import com.dralaren.miAdSdk.initAd.InitAdSDK;
import com.dralaren.miAdSdk.initAd.Inters_Ad;
import com.dralaren.miAdSdk.initAd.NativeTemplate_Ad;
import com.dralaren.miAdSdk.initAd.RewardVideo_Ad;

/**
 * 展示广告的Bean类
 */
public class AdBeans {
    public static InitAdSDK initAdSDK = new InitAdSDK();//广告SDK的初始化
    /**
     * Written by InitAdSDK's init listener, true on success and false on failure. Every Load, Show
     * and Destroy method in Banner_Ad and FullScreenInters_Ad returns early while it is false.
     */
    public static Boolean isSDKInitSuccess = false;//SDK初始化是否完成，默认未完成
    public static Banner_Ad banner_ad = new Banner_Ad();//横幅广告
    public static FullScreenInters_Ad fullScreenInters = new FullScreenInters_Ad();//全屏广告

    public static Inters_Ad inters_ad = new Inters_Ad();
    public static RewardVideo_Ad rewardVideo_ad = new RewardVideo_Ad();
    public static NativeTemplate_Ad nativeTemplate_ad = new NativeTemplate_Ad();

    public InitAdSDK getInitAdSDK() {
        return initAdSDK;
    }

    public void setInitAdSDK(InitAdSDK initAdSDK) {
        AdBeans.initAdSDK = initAdSDK;
    }

    public static Boolean getIsSDKInitSuccess() {
        return isSDKInitSuccess;
    }

    /**
     * This static pair and the instance pair getSDKInitSuccess/setSDKInitSuccess both read and
     * write the same static field.
     */
    public static void setIsSDKInitSuccess(Boolean isSDKInitSuccess) {
        AdBeans.isSDKInitSuccess = isSDKInitSuccess;
    }

    public FullScreenInters_Ad getFullScreenInters() {
        return fullScreenInters;
    }

    public void setFullScreenInters(FullScreenInters_Ad fullScreenInters) {
        AdBeans.fullScreenInters = fullScreenInters;
    }

    public Boolean getSDKInitSuccess() {
        return isSDKInitSuccess;
    }

    public void setSDKInitSuccess(Boolean SDKInitSuccess) {
        isSDKInitSuccess = SDKInitSuccess;
    }

    public Banner_Ad getBanner_ad() {
        return banner_ad;
    }

    public void setBanner_ad(Banner_Ad banner_ad) {
        AdBeans.banner_ad = banner_ad;
    }

    public Inters_Ad getInters_ad() {
        return inters_ad;
    }

    public void setInters_ad(Inters_Ad inters_ad) {
        AdBeans.inters_ad = inters_ad;
    }

    public RewardVideo_Ad getRewardVideo_ad() {
        return rewardVideo_ad;
    }

    public void setRewardVideo_ad(RewardVideo_Ad rewardVideo_ad) {
        AdBeans.rewardVideo_ad = rewardVideo_ad;
    }

    public NativeTemplate_Ad getNativeTemplate_ad() {
        return nativeTemplate_ad;
    }

    public void setNativeTemplate_ad(NativeTemplate_Ad nativeTemplate_ad) {
        AdBeans.nativeTemplate_ad = nativeTemplate_ad;
    }
}
