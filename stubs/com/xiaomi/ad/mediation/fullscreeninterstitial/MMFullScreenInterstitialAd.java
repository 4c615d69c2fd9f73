package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.graphics.Color;

import com.xiaomi.ad.mediation.MMAdPlaceholder;

/**
 * Part of the stand-in for the Xiaomi ad mediation SDK: a loaded full-screen interstitial. It
 * shows over the whole activity; its close button takes it away and answers onAdClosed.
 */
public class MMFullScreenInterstitialAd {
    private final String slotId;
    private FullScreenInterstitialAdInteractionListener listener;

    MMFullScreenInterstitialAd(String slotId) {
        this.slotId = slotId;
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        MMAdPlaceholder.showFullScreen(activity, MMAdPlaceholder.make(activity, Color.rgb(106, 27, 154),
                "Interstitial", slotId, "关闭", () -> listener.onAdClosed(this)));
        listener.onAdShown(this);
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String msg);
    }
}
