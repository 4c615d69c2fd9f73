package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.graphics.Color;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdPlaceholder;

/**
 * Part of the stand-in for the Xiaomi ad mediation SDK: a loaded reward video. It shows over the
 * whole activity and counts as watched once shown (shown, complete, reward); its close button
 * takes it away and answers onAdClosed.
 */
public class MMRewardVideoAd {
    private final String slotId;
    private RewardVideoAdInteractionListener listener;

    MMRewardVideoAd(String slotId) {
        this.slotId = slotId;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        MMAdPlaceholder.showFullScreen(activity, MMAdPlaceholder.make(activity, Color.rgb(46, 125, 50),
                "RewardVideo", slotId, "关闭", () -> listener.onAdClosed(this)));
        listener.onAdShown(this);
        listener.onAdVideoComplete(this);
        listener.onAdReward(this, new MMAdReward());
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }
}
