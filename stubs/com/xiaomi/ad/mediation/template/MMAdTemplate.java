package com.xiaomi.ad.mediation.template;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

/**
 * Part of the stand-in for the Xiaomi ad mediation SDK: the native template loader. A missing slot
 * id is a load error; otherwise it answers one template ad tied to the slot and the config.
 */
public class MMAdTemplate {
    private final String slotId;

    public MMAdTemplate(Context context, String slotId) {
        this.slotId = slotId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, TemplateAdListener listener) {
        if (TextUtils.isEmpty(slotId)) {
            listener.onTemplateAdLoadError(new MMAdError(MMAdError.NO_SLOT_ID));
        } else {
            listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(slotId, config)));
        }
    }

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> ads);

        void onTemplateAdLoadError(MMAdError error);
    }
}
