/*
 * Drives each ad format through its public Load, Show and Destroy calls and reads the outcome off
 * the window: a shown ad's label, the requested orientation, toasts, and log lines from the ad
 * code and the JS bridge. startGame agrees to the policy first, so the login starts the ad SDK.
 * The ad objects live in static AdBeans fields that outlive each activity, so a @Before puts in
 * fresh ones.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralaren.miAdSdk.adbeans.AdBeans;
import com.dralaren.miAdSdk.adbeans.IdBeans;
import com.dralaren.miAdSdk.initAd.Banner_Ad;
import com.dralaren.miAdSdk.initAd.FullScreenInters_Ad;
import com.dralaren.miAdSdk.initAd.HSplashActivity_Ad;
import com.dralaren.miAdSdk.initAd.Inters_Ad;
import com.dralaren.miAdSdk.initAd.NativeTemplate_Ad;
import com.dralaren.miAdSdk.initAd.RewardVideo_Ad;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** The ad formats, each run from its public call after the ad SDK started through login. */
public class AdFormatsTest extends AppTestBase {

    /** The ad objects keep their state in statics: each test starts from new ones. */
    @Before
    public void newAdObjects() {
        // Cleared so that a test that never agrees sees the SDK as not started; agreeing in
        // startGame sets it again.
        AdBeans.isSDKInitSuccess = false;
        AdBeans.banner_ad = new Banner_Ad();
        AdBeans.fullScreenInters = new FullScreenInters_Ad();
        AdBeans.inters_ad = new Inters_Ad();
        AdBeans.rewardVideo_ad = new RewardVideo_Ad();
        AdBeans.nativeTemplate_ad = new NativeTemplate_Ad();
    }

    /**
     * launch leaves the agreement dialog open, so the SDK never starts, and each call must return
     * with no toast and no log under any dralaren_MiAd_ tag.
     */
    @Test
    public void adCallsBeforeInitDoNothing() {
        AppActivity activity = launch();
        AdBeans.banner_ad.Load_BannerAd(activity);
        AdBeans.banner_ad.Show_BannerAd(activity);
        AdBeans.inters_ad.Load_IntersAd(activity, false, false);
        AdBeans.inters_ad.Show_IntersAd(activity, false);
        AdBeans.fullScreenInters.Load_FullScreenIntersAd(activity, false);
        AdBeans.fullScreenInters.Show_FullScreenIntersAd(activity, false);
        AdBeans.rewardVideo_ad.Load_VideoAd(activity, false);
        AdBeans.rewardVideo_ad.Show_VideoAd(activity, false, "暂无视频");
        AdBeans.nativeTemplate_ad.Load_TemplateAd(activity);
        AdBeans.nativeTemplate_ad.Show_TemplateAd(activity);
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(ShadowLog.getLogs().stream().noneMatch(item -> item.tag.startsWith("dralaren_MiAd_")));
    }

    /**
     * After Destroy_BannerAd the label is gone, yet a Show right after displays a banner with no
     * Load call, so destroy also starts a new load.
     */
    @Test
    public void bannerShowsAtTheBottomAndDestroyHidesAndReloads() {
        AppActivity activity = startGame();
        AdBeans.banner_ad.Load_BannerAd(activity);
        AdBeans.banner_ad.Show_BannerAd(activity);
        assertAtBottom(activity, shown(activity, BANNER));

        AdBeans.banner_ad.Destroy_BannerAd();
        assertNull(shown(activity, BANNER));
        AdBeans.banner_ad.Show_BannerAd(activity);
        assertNotNull(shown(activity, BANNER));
    }

    /**
     * A Show with nothing loaded only starts a load, and the second Show displays it. After close,
     * a Show right away stays empty and one after 31.5 s of real time shows again.
     */
    @Test
    public void closedBannerCannotShowAgainFor31Seconds() throws InterruptedException {
        AppActivity activity = startGame();
        AdBeans.banner_ad.Show_BannerAd(activity); // nothing loaded yet: loads
        assertNull(shown(activity, BANNER));
        AdBeans.banner_ad.Show_BannerAd(activity);
        close(shown(activity, BANNER));
        assertNull(shown(activity, BANNER));

        AdBeans.banner_ad.Show_BannerAd(activity);
        assertNull(shown(activity, BANNER));
        Thread.sleep(31_500);
        AdBeans.banner_ad.Show_BannerAd(activity);
        assertNotNull(shown(activity, BANNER));
    }

    /**
     * The flags choose the slot. All false gives the vertical interstitial id and leaves the
     * orientation unspecified. All true gives the horizontal full-screen interstitial id and turns
     * the activity to landscape.
     */
    @Test
    public void interstitialSlotFollowsOrientationAndFullVideo() {
        AppActivity activity = startGame();
        AdBeans.inters_ad.Load_IntersAd(activity, false, false);
        AdBeans.inters_ad.Show_IntersAd(activity, false);
        close(shown(activity, "Interstitial YOUR_VINTERSTITIAL_ID"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());

        AdBeans.inters_ad = new Inters_Ad(); // the closed one blocks shows for 31 s
        AdBeans.inters_ad.Load_IntersAd(activity, true, true);
        AdBeans.inters_ad.Show_IntersAd(activity, true);
        assertNotNull(shown(activity, "Interstitial YOUR_HFULLINTERSTITIAL_ID"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    /**
     * The two logged loads are the explicit Load and the one that the close starts; the Show on
     * the used-up ad adds none. The reloaded ad is ready, yet the closed ad's block keeps the last
     * Show empty.
     */
    @Test
    public void closedInterstitialBlocksShowsAndLoadsTheNext() {
        AppActivity activity = startGame();
        AdBeans.inters_ad.Load_IntersAd(activity, false, false);
        AdBeans.inters_ad.Show_IntersAd(activity, false);
        AdBeans.inters_ad.Show_IntersAd(activity, false); // the shown ad is used up: nothing more
        close(shown(activity, "Interstitial YOUR_VINTERSTITIAL_ID"));
        assertEquals(2, ShadowLog.getLogsForTag("dralaren_MiAd_Inters_Ad").stream()
                .filter(item -> item.msg.equals("onFullScreenInterstitialAdLoaded")).count());

        AdBeans.inters_ad.Show_IntersAd(activity, false);
        assertNull(shown(activity, "Interstitial YOUR_VINTERSTITIAL_ID"));
    }

    /**
     * With nothing loaded, Show_IntersAd shows nothing but loads the full-screen slot instead, so
     * the full-screen object's Show displays the vertical full-screen id without a Load of its
     * own.
     */
    @Test
    public void interstitialWithNothingLoadedLoadsTheFullScreenOne() {
        AppActivity activity = startGame();
        AdBeans.inters_ad.Show_IntersAd(activity, false);
        assertNull(shown(activity, "Interstitial YOUR_VFULLINTERSTITIAL_ID"));
        AdBeans.fullScreenInters.Show_FullScreenIntersAd(activity, false);
        assertNotNull(shown(activity, "Interstitial YOUR_VFULLINTERSTITIAL_ID"));
    }

    /**
     * With true, the horizontal id shows and the activity turns to landscape; closing removes the
     * ad and loads again, so the next Show displays at once.
     */
    @Test
    public void fullScreenInterstitialLoadsShowsTurningTheScreenAndReloadsOnClose() {
        AppActivity activity = startGame();
        AdBeans.fullScreenInters.Load_FullScreenIntersAd(activity, true);
        AdBeans.fullScreenInters.Show_FullScreenIntersAd(activity, true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        close(shown(activity, "Interstitial YOUR_HFULLINTERSTITIAL_ID"));
        assertNull(shown(activity, "Interstitial YOUR_HFULLINTERSTITIAL_ID"));

        AdBeans.fullScreenInters.Show_FullScreenIntersAd(activity, true);
        assertNotNull(shown(activity, "Interstitial YOUR_HFULLINTERSTITIAL_ID"));
    }

    /**
     * First Show: nothing is loaded, so the tip shows as a toast and a load starts. Second: the
     * video shows, and StopMusic() and NativeVideoCall() follow the LoadAds() left from login.
     * Third: the ad is used up, so a second toast shows and a load starts. Close adds
     * resumeMusic(), and the fourth Show displays with no new toast.
     */
    @Test
    public void rewardVideoTellsTheGameAndReloadsOnClose() {
        AppActivity activity = startGame();
        AdBeans.rewardVideo_ad.Show_VideoAd(activity, false, "暂无视频");
        assertEquals("暂无视频", ShadowToast.getTextOfLatestToast());
        assertNull(shown(activity, REWARD));

        AdBeans.rewardVideo_ad.Show_VideoAd(activity, false, "暂无视频");
        assertEquals(Arrays.asList("LoadAds()", "StopMusic()", "NativeVideoCall()"), js());
        AdBeans.rewardVideo_ad.Show_VideoAd(activity, false, "暂无视频"); // used up: tip and load
        assertEquals(2, ShadowToast.shownToastCount());
        close(shown(activity, REWARD));
        assertEquals("resumeMusic()", js().get(3));
        AdBeans.rewardVideo_ad.Show_VideoAd(activity, false, "暂无视频");
        assertNotNull(shown(activity, REWARD));
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /**
     * IdBeans instances share their ids, so this null reaches the next load: the ad already loaded
     * still shows, but the load that its close starts fails.
     */
    @Test
    public void rewardVideoWhoseReloadFailsShowsTheTipAgain() {
        AppActivity activity = startGame();
        AdBeans.rewardVideo_ad.Load_VideoAd(activity, false);
        new IdBeans().setVRewardVideo_id(null);
        AdBeans.rewardVideo_ad.Show_VideoAd(activity, false, "暂无视频");
        close(shown(activity, REWARD)); // the next load fails: no slot id

        // Nothing is loaded now, so this Show gives the tip, the only toast in the test, and shows
        // no ad.
        AdBeans.rewardVideo_ad.Show_VideoAd(activity, false, "暂无视频");
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shown(activity, REWARD));
    }

    /**
     * The template's container is two parents up from its label. Destroy_Show_TemplateAd sets it
     * to GONE and empties it, and the next Show displays a new template, so destroy also reloads.
     */
    @Test
    public void templateShowsAtTheBottomAndDestroyEmptiesAndReloads() {
        AppActivity activity = startGame();
        AdBeans.nativeTemplate_ad.Show_TemplateAd(activity); // nothing loaded yet: loads
        assertNull(shown(activity, TEMPLATE));
        AdBeans.nativeTemplate_ad.Show_TemplateAd(activity);
        View template = shown(activity, TEMPLATE);
        assertAtBottom(activity, template);

        ViewGroup container = (ViewGroup) template.getParent().getParent();
        AdBeans.nativeTemplate_ad.Destroy_Show_TemplateAd(activity);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
        AdBeans.nativeTemplate_ad.Show_TemplateAd(activity);
        assertNotNull(shown(activity, TEMPLATE));
    }

    /**
     * Ads loaded for the first activity are not shown in the recreated one: each first Show only
     * loads again. AppActivity.instance is read after recreate because onCreate sets it to the new
     * activity.
     */
    @Test
    public void bannerAndTemplateLoadedBeforeARecreationShowInTheNewActivity() {
        AppActivity first = startGame();
        AdBeans.banner_ad.Load_BannerAd(first);
        AdBeans.nativeTemplate_ad.Load_TemplateAd(first);
        first.recreate();
        idle();
        AppActivity activity = AppActivity.instance;
        AdBeans.banner_ad.Show_BannerAd(activity); // loaded for the old activity: loads again
        AdBeans.nativeTemplate_ad.Show_TemplateAd(activity);
        AdBeans.banner_ad.Show_BannerAd(activity);
        AdBeans.nativeTemplate_ad.Show_TemplateAd(activity);
        assertNotNull(shown(activity, BANNER));
        assertNotNull(shown(activity, TEMPLATE));
    }

    /**
     * Builds the horizontal splash on its own with a timeout extra of 2000; the splash tests idle
     * the looper in 2 s steps against it.
     */
    private static HSplashActivity_Ad splash() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HSplashActivity_Ad.class)
                .putExtra("timeout", 2000);
        return Robolectric.buildActivity(HSplashActivity_Ad.class, intent).setup().get();
    }

    /**
     * The splash keeps the back key, returning true and staying open; only its skip button
     * finishes it.
     */
    @Test
    public void splashShowsKeepsBackAndFinishesOnSkip() {
        startGame();
        HSplashActivity_Ad splash = splash();
        TextView ad = shown(splash, "Splash YOUR_HSPLASH_ID");
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(splash.isFinishing());
        close(ad);
        assertTrue(splash.isFinishing());
    }

    /**
     * The splash ends by itself on the looper's clock, after more than 2 s and within 4 s.
     */
    @Test
    public void splashFinishesWhenTheAdEndsByItself() {
        startGame();
        HSplashActivity_Ad splash = splash();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
    }

    /**
     * With no horizontal splash id, the splash has already finished when setup returns.
     */
    @Test
    public void splashWithoutSlotIdFinishesAtOnce() {
        startGame();
        new IdBeans().setHSplash_id(null);
        assertTrue(splash().isFinishing());
    }

    /**
     * A shown ad's label is its kind, a space and its slot id, so these texts match only the ids
     * that SDKInit passes.
     */
    private static final String BANNER = "Banner YOUR_BANNER_ID";
    private static final String REWARD = "RewardVideo YOUR_VREWARDVIDEO_ID";
    private static final String TEMPLATE = "Template YOUR_TEMPLATE_ID";

    /** Clicks the close (or skip) button beside the ad's label. */
    private static void close(TextView label) {
        ((ViewGroup) label.getParent()).getChildAt(1).performClick();
        idle();
    }

    /**
     * Holds when the ad view's top on screen plus its height equals the decor view's height: a
     * 150-high banner in a 1920-high window must start at 1770.
     */
    private static void assertAtBottom(Activity activity, View label) {
        idle();
        View ad = (View) label.getParent();
        int[] at = new int[2];
        ad.getLocationOnScreen(at);
        assertEquals(activity.getWindow().getDecorView().getHeight(), at[1] + ad.getHeight());
    }
}
