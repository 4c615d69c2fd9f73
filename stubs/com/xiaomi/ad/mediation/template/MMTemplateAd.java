package com.xiaomi.ad.mediation.template;

import android.graphics.Color;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdPlaceholder;

/**
 * Part of the stand-in for the Xiaomi ad mediation SDK: a loaded template ad. It shows in the
 * config's template container; its close button takes it away and answers onAdDismissed.
 */
public class MMTemplateAd {
    private final String slotId;
    private final MMAdConfig config;

    MMTemplateAd(String slotId, MMAdConfig config) {
        this.slotId = slotId;
        this.config = config;
    }

    public void showAd(TemplateAdInteractionListener listener) {
        config.templateContainer.addView(MMAdPlaceholder.make(config.templateContainer.getContext(),
                Color.rgb(239, 108, 0), "Template", slotId, "关闭", listener::onAdDismissed));
        listener.onAdShow();
    }

    public interface TemplateAdInteractionListener {
        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdRenderFailed();

        void onAdDismissed();

        void onAdLoaded();
    }
}
