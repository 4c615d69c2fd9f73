package com.xiaomi.gamecenter.sdk;

/**
 * Part of the stand-in for the Xiaomi game center SDK: told what the player chose at the exit
 * prompt (MiCommplatform.EXIT_CONFIRMED: leave the game).
 */
public interface OnExitListner {
    void onExit(int code);
}
