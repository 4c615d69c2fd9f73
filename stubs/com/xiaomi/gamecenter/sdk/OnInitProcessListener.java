package com.xiaomi.gamecenter.sdk;

import java.util.List;

/**
 * Part of the stand-in for the Xiaomi game center SDK: told when init has finished.
 */
public interface OnInitProcessListener {
    void finishInitProcess(List<String> loginMethod, int gameConfig);

    void onMiSplashEnd();
}
