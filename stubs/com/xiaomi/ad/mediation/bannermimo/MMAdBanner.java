package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

/**
 * Part of the stand-in for the Xiaomi ad mediation SDK: the banner loader. A missing slot id is a
 * load error; otherwise it answers one banner tied to the slot and the config.
 */
public class MMAdBanner {
    private final String slotId;

    public MMAdBanner(Context context, String slotId) {
        this.slotId = slotId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        if (TextUtils.isEmpty(slotId)) {
            listener.onBannerAdLoadError(new MMAdError(MMAdError.NO_SLOT_ID));
        } else {
            listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(slotId, config)));
        }
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> ads);

        void onBannerAdLoadError(MMAdError error);
    }
}
