// Stand-in for Google Mobile Ads' rewarded ad: loads for a non-empty unit id; showing uses it up.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {

    public static boolean closedEarly;
    private String adUnitId;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Loads at once here; the real SDK loads over the network and reports later.
     */
    public void loadAd(AdRequest request) {
        loaded = adUnitId != null && !adUnitId.isEmpty();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) {
            callback.onRewardedAdFailedToShow(1);
            return;
        }
        loaded = false;
        if (!closedEarly)
            callback.onUserEarnedReward(new RewardItem() {
            });
        callback.onRewardedAdClosed();
    }
}
