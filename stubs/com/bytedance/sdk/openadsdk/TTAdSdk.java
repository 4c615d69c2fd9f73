package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle ad SDK (not here): it hands out the manager that asks for permissions.
 */
public class TTAdSdk {

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
