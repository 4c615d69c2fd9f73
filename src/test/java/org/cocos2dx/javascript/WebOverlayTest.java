package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dralaren.miOnlineGameSdk.WebView_Interface;

import org.junit.Test;

/** The web overlay: its own class, as the overlay is made once per process. */
public class WebOverlayTest extends AppTestBase {

    @Test
    public void openWebUrlShowsThePageAndCloseHidesIt() {
        AppActivity activity = launch();
        // The overlay is already in the window after launch, but hidden.
        WebView webView = views(activity, WebView.class).get(0);
        assertFalse(webView.isShown());

        // A static call with no activity: it opens on the overlay made at start.
        WebView_Interface.OpenWebUrl("https://example.com/notice");
        assertTrue(webView.isShown());
        assertEquals("https://example.com/notice", shadowOf(webView).getLastLoadedUrl());

        shown(activity, "关闭").performClick();
        assertFalse(webView.isShown());

        activity.recreate(); // a new activity, as after a change of configuration
        idle();
        WebView_Interface.OpenWebUrl("https://example.com/notice");
        // The overlay is made once per process, and after a recreation it shows in the new
        // activity's window.
        assertTrue(views(AppActivity.instance, WebView.class).get(0).isShown());
    }
}
