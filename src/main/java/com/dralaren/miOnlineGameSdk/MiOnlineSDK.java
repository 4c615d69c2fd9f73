/*
 * Wraps the MiCommplatform game SDK in static helpers for startup, privacy consent, login and
 * exit. Init registers the app id and key. alertUserAgreement either reuses a stored consent or
 * shows a dialog, and on both paths it reports consent to the platform before calling Logig. Logig
 * runs platform login, calls Custom_Fuc.SDKInit on success and restarts login on any other code.
 * The only shared state is a boolean consent flag in a private preferences file.
 */
package com.dralaren.miOnlineGameSdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;

import com.dralaren.jsbridge.Custom_Fuc;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class MiOnlineSDK {


    private static String TAG="dralaren_MiOnlineSDK";


    //初始化
    public static void Init(Application application, String appId, String appkey){
        MiAppInfo info = new MiAppInfo();
        info.setAppId(appId);
        info.setAppKey(appkey);
        // The listener only logs; nothing waits on init finishing, so callers may reach login
        // before finishInitProcess fires.
        MiCommplatform.Init(application, info, new OnInitProcessListener() {
            //初始化成功
            @Override
            public void finishInitProcess(List<String> loginMethod, int gameConfig) {
                Log.e(TAG, "Init success");
            }
            @Override
            public void onMiSplashEnd() {
                Log.e(TAG, "Init onMiSplashEnd");
            }
        });
    }


    // 用户协议
    public static void alertUserAgreement(Activity mActivity)
    {
        // A null Activity is ignored, so no dialog appears and login never starts.
        if (mActivity == null) {
            return;
        }
        SharedPreferences preferences = mActivity.getSharedPreferences("userAgreementResult",
                android.content.Context.MODE_PRIVATE);
        boolean isAgree;
        // Defaults to false, so a first run or cleared app data shows the dialog.
        isAgree = preferences.getBoolean("userAgreementResult", false);
        // 判断是否同意用户协议
        if (isAgree) {
            MiCommplatform.getInstance().onUserAgreed(mActivity);
            Logig(mActivity);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            // Not cancelable, so back or outside taps cannot dismiss it; the user must press one
            // of the two buttons.
            builder.setCancelable(false);
            builder.setTitle("重要提示");
            TextView showContent = setClickSpan(mActivity,"《⼩⽶游戏服务隐私政策》");
            builder.setView(showContent);

            builder.setNegativeButton("同意", (dialog, which) -> {
                MiCommplatform.getInstance().onUserAgreed(mActivity);
                // 记录用户已同意用户协议
                SharedPreferences.Editor editor = preferences.edit();
                // The flag is written only after agreement, so a refusal leaves it false and the
                // dialog returns next launch; apply saves it asynchronously.
                editor.putBoolean("userAgreementResult", true);
                editor.apply();
                dialog.dismiss();
                Logig(mActivity);
            });

            builder.setPositiveButton("拒绝", (dialog, which) -> {
                dialog.dismiss();
                // Refusing ends the whole process rather than closing the Activity, so neither
                // consent nor login happens.
                android.os.Process.killProcess(android.os.Process.myPid());
            });

            builder.create().show();
        }
    }


    /**
     * Builds the dialog body from HTML: a bold notice, the strUrl text as a link, then a bold
     * closing line. LinkMovementMethod is what makes the link tappable instead of plain styled
     * text.
     */
    private static TextView setClickSpan(Activity mActivity, String strUrl) {
        TextView mTextView = new TextView(mActivity);
        String strCast = "<font><b>本游戏接⼊了⼩⽶游戏服务" +
                "SDK，提供登录和⽀付以及实名制服务，所收集信息请阅读</b></font>" +
                "<a href = 'https://privacy.mi.com/xiaomigame-sdk/zh_CN/' >"+ strUrl +"</a>" +
                "<br><br>";

        mTextView.setText(Html.fromHtml(strCast + "<font><b>同意以上隐私政策即可继续游戏</b></font>"));
        mTextView.setPadding(20,10,20,0);
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        return  mTextView;
    }




    //登录
    public static void Logig( Activity activity){
        if (activity == null){
            return;
        }
        // Posting to the UI thread lets Logig be called from any thread while the platform login
        // runs on the Activity's main thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
                    @Override
                    public void finishLoginProcess(int code,MiAccountInfo miAccountInfo) {
                        // Only code 0 ends the flow; the three listed codes and the default all
                        // call Logig again with the same Activity, so login repeats until it
                        // returns 0.
                        switch (code) {
                            case 0: //登录成功
                                miAccountInfo.getUid();
                                Custom_Fuc.SDKInit();
                                break;
                            case -18006:
                                Logig(activity);
                                break;
                            case -102:
                                Logig(activity);
                                break;
                            case -12:
                                Logig(activity);
                                break;
                            default:
                                //未登录成功则重新登录
                                Logig(activity);
                                break;
                        }
                    }
                });
            }
        });
    }

    // 退出游戏提示框
    public static  void exit(Activity mActivity)
    {
        if(mActivity == null){
            return;
        }
        // miAppExit shows the platform's exit prompt; only result code 10001 kills the process,
        // and any other code leaves the game running.
        MiCommplatform.getInstance().miAppExit(mActivity,new OnExitListner() {
            @Override
            public void onExit(int code) {
                if(code == 10001){
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }

}
