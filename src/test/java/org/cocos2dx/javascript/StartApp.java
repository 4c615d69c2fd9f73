package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app under Robolectric as Android would (the Application from the manifest, then the
 * launcher activity) and prints what the screen shows. Not a test: run it with
 * {@code mvn -q test -Dtest=StartApp}.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        // No consent is stored, so the agreement dialog is up.
        AppActivity activity = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Activity: " + activity.getClass().getName());
        System.out.println("Dialog title: " + shadowOf(dialog).getTitle());
        // Assumes the dialog's view is a TextView.
        System.out.println("Dialog text: " + ((TextView) shadowOf(dialog).getView()).getText());
        System.out.println("Buttons: " + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText()
                + " | " + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
    }
}
