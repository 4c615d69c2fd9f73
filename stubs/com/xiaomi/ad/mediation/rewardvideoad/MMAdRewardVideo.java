package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * Part of the stand-in for the Xiaomi ad mediation SDK: the reward video loader. A missing slot id
 * is a load error; otherwise it answers a video tied to the slot.
 */
public class MMAdRewardVideo {
    private final String slotId;

    public MMAdRewardVideo(Context context, String slotId) {
        this.slotId = slotId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        if (TextUtils.isEmpty(slotId)) {
            listener.onRewardVideoAdLoadError(new MMAdError(MMAdError.NO_SLOT_ID));
        } else {
            listener.onRewardVideoAdLoaded(new MMRewardVideoAd(slotId));
        }
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}
