/*
 * Checks the launch path of AppActivity: the sign-in app id and key, the agreement dialog and its
 * two buttons, the login that starts the ad SDK and sends LoadAds() to the game, the permission
 * request, the JS bridge's thread hop and the back-key exit prompt. Consent is kept in the private
 * preferences file userAgreementResult, under a key of the same name.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;

import com.dralaren.jsbridge.Custom_Fuc;
import com.dralaren.miAdSdk.adbeans.AdBeans;
import com.dralaren.miAdSdk.adbeans.IdBeans;
import com.dralaren.miOnlineGameSdk.MiOnlineSDK;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;
import java.util.Collections;

/** App start, privacy agreement, login, ad SDK init, permissions, JS bridge and exit prompt. */
public class AppStartTest extends AppTestBase {

    private SharedPreferences agreement() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("userAgreementResult", Context.MODE_PRIVATE);
    }

    /**
     * The flag is static, so each test clears whatever an earlier test set.
     */
    @Before
    public void adSdkNotStarted() {
        AdBeans.isSDKInitSuccess = false;
    }

    /**
     * There is no launch here: the app id and key are already set once the Application exists.
     */
    @Test
    public void appStartInitsSignInWithAppIdAndKey() {
        assertEquals("YOUR_MI_APP_ID", MiCommplatform.getInstance().getAppInfo().getAppId());
        assertEquals("YOUR_MI_APP_KEY", MiCommplatform.getInstance().getAppInfo().getAppKey());
    }

    /**
     * In the agreement dialog the negative button agrees: it stores true, logs in, starts the ads
     * and sends LoadAds().
     */
    @Test
    public void agreeingStoresConsentLogsInAndStartsAds() {
        launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("重要提示", shadowOf(dialog).getTitle());
        assertFalse(shadowOf(dialog).isCancelable());
        click(dialog, AlertDialog.BUTTON_NEGATIVE);

        assertTrue(agreement().getBoolean("userAgreementResult", false));
        assertTrue(AdBeans.isSDKInitSuccess);
        assertEquals("YOUR_BANNER_ID", new IdBeans().getBanner_id());
        assertEquals(Collections.singletonList("LoadAds()"), js());
    }

    /**
     * The positive button rejects: the process is killed and no consent is written.
     */
    @Test
    public void rejectingEndsTheProcessAndStoresNothing() {
        launch();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(agreement().contains("userAgreementResult"));
        assertFalse(AdBeans.isSDKInitSuccess);
    }

    @Test
    public void nextLaunchSkipsTheDialogAndLogsIn() {
        agreement().edit().putBoolean("userAgreementResult", true).commit();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(AdBeans.isSDKInitSuccess);
        assertEquals(Collections.singletonList("LoadAds()"), js());
    }

    /**
     * Logig before consent fails. Running one main-looper task delivers that failure, and the task
     * still queued is the retry, which succeeds once the dialog is agreed to.
     */
    @Test
    public void failedLoginTriesAgainUntilItSucceeds() {
        AppActivity activity = launch();
        MiOnlineSDK.Logig(activity); // no consent yet: the login fails
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(AdBeans.isSDKInitSuccess);
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle()); // the retry is queued

        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(AdBeans.isSDKInitSuccess);
    }

    /**
     * An init with a null app id turns the flag back off after login, so a banner Show for slot b
     * draws nothing and no new script is sent.
     */
    @Test
    public void adInitWithoutAppIdFailsAndAdsStayOff() {
        AppActivity activity = startGame();
        AdBeans.initAdSDK.InitAdSDK(activity, "YOUR_APP_NAME", null, "v", "h", "b", "vi", "hi",
                "vf", "hf", "vr", "hr", "t");
        assertFalse(AdBeans.isSDKInitSuccess);
        AdBeans.banner_ad.Show_BannerAd(activity);
        assertNull(shown(activity, "Banner b"));
        assertEquals(Collections.singletonList("LoadAds()"), js());
    }

    /**
     * Only permissions not yet granted are asked for; here that is all three, in this order.
     */
    @Test
    public void launchAsksForThePermissionsThePangleManagerNeeds() {
        AppActivity activity = launch();
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
    }

    /**
     * A call from another thread only queues the script, which is evaluated once the main looper
     * runs; here that looper acts as the game thread.
     */
    @Test
    public void toJsCodeEvaluatesOnTheGameThread() throws InterruptedException {
        launch();
        Thread caller = new Thread(() -> Custom_Fuc.toJsCode("StopMusic()"));
        caller.start();
        caller.join();
        assertTrue(js().isEmpty());
        idle();
        assertEquals(Collections.singletonList("StopMusic()"), js());
    }

    /** Back in a running game (consent given earlier, so no agreement dialog): the exit prompt. */
    private AlertDialog backKeyPrompt() {
        agreement().edit().putBoolean("userAgreementResult", true).commit();
        AppActivity activity = launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Called directly, as the back key would be; it hands off to MiOnlineSDK.exit, which shows
        // the prompt.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * In the exit prompt the positive button confirms, the reverse of the agreement dialog's
     * roles.
     */
    @Test
    public void backKeyExitPromptConfirmEndsTheProcess() {
        click(backKeyPrompt(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void exitPromptCancelLeavesTheGameRunning() {
        click(backKeyPrompt(), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(AppActivity.instance.isFinishing());
    }
}
