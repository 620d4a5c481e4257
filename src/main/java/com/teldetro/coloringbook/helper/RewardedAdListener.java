package com.teldetro.coloringbook.helper;

/**
 * Reports a rewarded ad the user asked to watch: still loading, loaded in time, the wait ran out,
 * or the load failed.
 */
public interface RewardedAdListener {

    void onAdLoadTimePassed();

    void onAdWaitingToLoad();

    void onAdLoaded();

    void onAdNotLoaded();
}
