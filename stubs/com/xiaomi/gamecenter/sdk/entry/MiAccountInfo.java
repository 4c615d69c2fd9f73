package com.xiaomi.gamecenter.sdk.entry;

/**
 * Part of the stand-in for the Xiaomi game center SDK: the account a login answers with.
 */
public class MiAccountInfo {
    private final String uid;

    public MiAccountInfo(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
