package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Stand-in for the Xiaomi game center SDK (the sign-in service is not here). Init keeps the app
 * info; a login, answered later on the UI thread as a service would, succeeds with a new account
 * once the player's consent was recorded; the exit prompt is a plain confirm dialog.
 */
public class MiCommplatform {
    public static final int LOGIN_FAILED = -102;
    public static final int EXIT_CONFIRMED = 10001;
    public static final int EXIT_CANCELED = 10003;

    private static MiCommplatform instance;
    private final MiAppInfo appInfo;
    private boolean userAgreed = false;

    private MiCommplatform(MiAppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        instance = new MiCommplatform(appInfo);
        listener.finishInitProcess(new ArrayList<String>(), 0);
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    public MiAppInfo getAppInfo() {
        return appInfo;
    }

    public void onUserAgreed(Activity activity) {
        userAgreed = true;
    }

    public void miLogin(Activity activity, final OnLoginProcessListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (userAgreed) {
                listener.finishLoginProcess(0, new MiAccountInfo(UUID.randomUUID().toString()));
            } else {
                listener.finishLoginProcess(LOGIN_FAILED, null);
            }
        });
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> listener.onExit(EXIT_CONFIRMED))
                .setNegativeButton("取消", (dialog, which) -> listener.onExit(EXIT_CANCELED))
                .show();
    }
}
