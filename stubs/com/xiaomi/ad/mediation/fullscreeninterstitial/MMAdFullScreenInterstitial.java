package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * Part of the stand-in for the Xiaomi ad mediation SDK: the full-screen interstitial loader. A
 * missing slot id is a load error; otherwise it answers an ad tied to the slot.
 */
public class MMAdFullScreenInterstitial {
    private final String slotId;

    public MMAdFullScreenInterstitial(Context context, String slotId) {
        this.slotId = slotId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        if (TextUtils.isEmpty(slotId)) {
            listener.onFullScreenInterstitialAdLoadError(new MMAdError(MMAdError.NO_SLOT_ID));
        } else {
            listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd(slotId));
        }
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }
}
