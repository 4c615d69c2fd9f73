package com.xiaomi.gamecenter.sdk.entry;

/**
 * Part of the stand-in for the Xiaomi game center SDK: the app id and key the game signs in with.
 */
public class MiAppInfo {
    private String appId;
    private String appKey;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
