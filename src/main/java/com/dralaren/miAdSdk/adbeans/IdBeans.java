/*
 * Stores the app id, the app name and one slot id per ad type and orientation in static fields, so
 * values written once are visible through any IdBeans instance. InitAdSDK fills them by calling
 * the twelve-argument constructor, whose assignments through `this` land on the statics, and then
 * discards the instance. The ad classes later read an id through `new IdBeans()` getters when they
 * load. Until that constructor runs, every field except APP_Name is null.
 */
package com.dralaren.miAdSdk.adbeans;

public class IdBeans {

    /**
     * Passed together with the app name to MiMoNewSdk.init in InitAdSDK; both are read back from
     * here after the constructor has stored them.
     */
    public static String APP_ID_id = null;//APP_ID
    public static String APP_Name =  "ADDemo";//APP名称

    public static String VSplash_id = null;//竖屏开屏广告ID
    public static String HSplash_id = null;//横屏开屏广告ID

    /**
     * Read by Banner_Ad.Load_BannerAd each time it builds a new MMAdBanner.
     */
    public static String Banner_id = null;//横幅广告ID

    public static String VInterstitial_id = null;//竖屏下居中显示插屏ID
    public static String HInterstitial_id = null;//横屏下居中显示插屏ID

    /**
     * FullScreenInters_Ad picks this one when its isHorizontal flag is false, and the H variant
     * below when the flag is true.
     */
    public static String VFullInterstitial_id = null;//全屏竖屏插屏广告ID
    public static String HFullInterstitial_id = null;//全屏横屏插屏广告ID

    public static String VRewardVideo_id = null;//全屏竖屏激励视频广告ID
    public static String HRewardVideo_id = null;//全屏横屏激励视频广告ID
    public static String TEMPLATE_id = null;//模板广告ID

    public String getAPP_Name() {
        return APP_Name;
    }

    public void setAPP_Name(String APP_Name) {
        IdBeans.APP_Name = APP_Name;
    }

    public String getAPP_ID_id() {
        return APP_ID_id;
    }

    public void setAPP_ID_id(String APP_ID_id) {
        IdBeans.APP_ID_id = APP_ID_id;
    }

    public String getVSplash_id() {
        return VSplash_id;
    }

    public void setVSplash_id(String VSplash_id) {
        IdBeans.VSplash_id = VSplash_id;
    }

    public String getHSplash_id() {
        return HSplash_id;
    }

    public void setHSplash_id(String HSplash_id) {
        IdBeans.HSplash_id = HSplash_id;
    }

    public String getBanner_id() {
        return Banner_id;
    }

    public void setBanner_id(String banner_id) {
        Banner_id = banner_id;
    }

    public String getVInterstitial_id() {
        return VInterstitial_id;
    }

    public void setVInterstitial_id(String VInterstitial_id) {
        IdBeans.VInterstitial_id = VInterstitial_id;
    }

    public String getHInterstitial_id() {
        return HInterstitial_id;
    }

    public void setHInterstitial_id(String HInterstitial_id) {
        IdBeans.HInterstitial_id = HInterstitial_id;
    }

    public String getVFullInterstitial_id() {
        return VFullInterstitial_id;
    }

    public void setVFullInterstitial_id(String VFullInterstitial_id) {
        IdBeans.VFullInterstitial_id = VFullInterstitial_id;
    }

    public String getHFullInterstitial_id() {
        return HFullInterstitial_id;
    }

    public void setHFullInterstitial_id(String HFullInterstitial_id) {
        IdBeans.HFullInterstitial_id = HFullInterstitial_id;
    }

    public String getVRewardVideo_id() {
        return VRewardVideo_id;
    }

    public void setVRewardVideo_id(String VRewardVideo_id) {
        IdBeans.VRewardVideo_id = VRewardVideo_id;
    }

    public String getHRewardVideo_id() {
        return HRewardVideo_id;
    }

    public void setHRewardVideo_id(String HRewardVideo_id) {
        IdBeans.HRewardVideo_id = HRewardVideo_id;
    }

    public String getTEMPLATE_id() {
        return TEMPLATE_id;
    }

    public void setTEMPLATE_id(String TEMPLATE_id) {
        IdBeans.TEMPLATE_id = TEMPLATE_id;
    }

    /**
     * Argument order must match the call in InitAdSDK exactly, since all twelve are Strings and a
     * swap still compiles. Each argument, including a null, overwrites the shared static for every
     * instance.
     */
    public IdBeans(String APP_Name,String APP_ID_id,String VSplash_id,String HSplash_id,String Banner_id
            ,String VInterstitial_id,String HInterstitial_id,String VFullInterstitial_id,String HFullInterstitial_id
            ,String VRewardVideo_id,String HRewardVideo_id,String TEMPLATE_id) {
        this.APP_Name = APP_Name;
        this.APP_ID_id = APP_ID_id;
        this.VSplash_id = VSplash_id;
        this.HSplash_id = HSplash_id;
        this.Banner_id = Banner_id;
        this.VInterstitial_id = VInterstitial_id;
        this.HInterstitial_id = HInterstitial_id;
        this.VFullInterstitial_id = VFullInterstitial_id;
        this.HFullInterstitial_id = HFullInterstitial_id;
        this.VRewardVideo_id = VRewardVideo_id;
        this.HRewardVideo_id = HRewardVideo_id;
        this.TEMPLATE_id = TEMPLATE_id;
    }

    /**
     * Reads and writes nothing, so a `new IdBeans()` used only for its getters leaves the stored
     * ids as they are.
     */
    public IdBeans() {
    }

}
