// Stand-in for Google Mobile Ads reward.RewardItem.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
