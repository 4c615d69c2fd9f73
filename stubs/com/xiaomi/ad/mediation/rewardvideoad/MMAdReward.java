package com.xiaomi.ad.mediation.rewardvideoad;

/**
 * Part of the stand-in for the Xiaomi ad mediation SDK: the reward a watched video earns.
 */
public class MMAdReward {
}
