package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdPlaceholder;

/**
 * Part of the stand-in for the Xiaomi ad mediation SDK: a loaded banner. It shows in the config's
 * banner container; its close button takes it away and answers onAdDismissed.
 */
public class MMBannerAd {
    private final String slotId;
    private final MMAdConfig config;
    private View view;

    MMBannerAd(String slotId, MMAdConfig config) {
        this.slotId = slotId;
        this.config = config;
    }

    public void show(final AdBannerActionListener listener) {
        view = MMAdPlaceholder.make(config.bannerContainer.getContext(), Color.rgb(21, 101, 192),
                "Banner", slotId, "关闭", listener::onAdDismissed);
        config.bannerContainer.addView(view);
        listener.onAdShow();
    }

    public void destroy() {
        MMAdPlaceholder.remove(view);
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String msg);
    }
}
