package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Part of the stand-in for the Xiaomi ad mediation SDK: what a shown ad puts on screen in place of
 * the creative, a solid colour with the ad's kind and slot id, and one button (close or skip)
 * that takes the view away and then runs onButton.
 */
public final class MMAdPlaceholder {

    public static View make(Context context, int color, String kind, String slotId, String button,
                            final Runnable onButton) {
        final LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        TextView label = new TextView(context);
        label.setText(kind + " " + slotId);
        label.setTextColor(Color.WHITE);
        view.addView(label);
        Button close = new Button(context);
        close.setText(button);
        close.setOnClickListener(v -> {
            remove(view);
            onButton.run();
        });
        view.addView(close);
        return view;
    }

    /** Lays the view over the whole activity, as a full-screen ad shows. */
    public static void showFullScreen(Activity activity, View view) {
        activity.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Takes the view off the screen; false when it was not there. */
    public static boolean remove(View view) {
        if (view == null || view.getParent() == null) {
            return false;
        }
        ((ViewGroup) view.getParent()).removeView(view);
        return true;
    }
}
