package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralaren.zhongyaoguan.mi.BuildConfig;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android does: Robolectric creates the Application from the manifest, and
 * AppActivity is launched with the launcher's intent.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static AppActivity launch() {
        // Goes through the manifest's launcher entry, as a tap on the icon would.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, intent).setup().get();
        // Runs the work that onCreate posted, such as the agreement dialog, before returning.
        idle();
        return activity;
    }

    /** Launches the game and agrees to the privacy policy, so it logs in and starts the ad SDK. */
    protected static AppActivity startGame() {
        AppActivity activity = launch();
        // The negative button is the one that agrees.
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        return activity;
    }

    protected static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The scripts the engine was given to evaluate. */
    protected static List<String> js() {
        List<String> scripts = new ArrayList<>();
        // Scripts are read back from the log under the bridge's tag, in the order they were given.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    /** The views of a type that the activity's window holds. */
    protected static <T extends View> List<T> views(Activity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        // The walk is depth-first, so results come in view-tree order and index 0 is the first in
        // that order.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** The shown view with this text, or null. */
    protected static TextView shown(Activity activity, String text) {
        for (TextView view : views(activity, TextView.class)) {
            // isShown needs the view and every ancestor visible. The text must match exactly. The
            // first match wins.
            if (view.isShown() && text.contentEquals(view.getText())) {
                return view;
            }
        }
        return null;
    }
}
