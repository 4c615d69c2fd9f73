package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdPlaceholder;

/**
 * Part of the stand-in for the Xiaomi ad mediation SDK: the splash ad. A missing slot id is an
 * error; otherwise the ad shows in the config's splash container, its skip button takes it away
 * and answers onAdSkip, and if not skipped it ends by itself (onAdDismissed) SHOW_MILLIS after it
 * showed.
 */
public class MMAdSplash {
    public static final long SHOW_MILLIS = 3000;

    private final String slotId;

    public MMAdSplash(Context context, String slotId) {
        this.slotId = slotId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, final SplashAdInteractionListener listener) {
        if (TextUtils.isEmpty(slotId)) {
            listener.onError(new MMAdError(MMAdError.NO_SLOT_ID));
            return;
        }
        final View view = MMAdPlaceholder.make(config.splashContainer.getContext(),
                Color.rgb(198, 40, 40), "Splash", slotId, "跳过", listener::onAdSkip);
        config.splashContainer.addView(view);
        listener.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (MMAdPlaceholder.remove(view)) {
                listener.onAdDismissed();
            }
        }, SHOW_MILLIS);
    }

    public interface SplashAdInteractionListener {
        void onAdSkip();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }
}
