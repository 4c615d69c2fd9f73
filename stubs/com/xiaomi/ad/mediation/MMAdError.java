package com.xiaomi.ad.mediation;

/**
 * Part of the stand-in for the Xiaomi ad mediation SDK: why an init, load or show failed.
 */
public class MMAdError {
    public static final int NO_APP_ID = -200;
    public static final int NO_SLOT_ID = -300;

    public final int errorCode;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "MMAdError{errorCode=" + errorCode + "}";
    }
}
