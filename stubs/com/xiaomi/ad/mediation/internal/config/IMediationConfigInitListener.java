package com.xiaomi.ad.mediation.internal.config;

/**
 * Part of the stand-in for the Xiaomi ad mediation SDK: told how the SDK's init ended.
 */
public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int code);
}
