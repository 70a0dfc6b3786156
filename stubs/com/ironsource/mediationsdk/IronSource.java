// Stand-in for the ironSource SDK: a unit loads once it is initialised with a non-empty app key.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IronSource {

    public enum AD_UNIT {INTERSTITIAL, REWARDED_VIDEO}

    public static boolean consent;
    public static final Map<String, String> metaData = new HashMap<String, String>();
    public static boolean closedEarly;
    private static List<AD_UNIT> adUnits;
    private static RewardedVideoListener rewardedVideoListener;
    private static boolean interstitialReady, rewardedVideoReady;

    public static void setConsent(boolean consent) {
        IronSource.consent = consent;
    }

    public static void setMetaData(String key, String value) {
        metaData.put(key, value);
    }

    public static void init(Activity activity, String appKey, AD_UNIT... units) {
        adUnits = appKey != null && !appKey.isEmpty() ? Arrays.asList(units) : Arrays.<AD_UNIT>asList();
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    /**
     * Readiness is set at once here, while the real SDK loads over the network and reports through
     * listeners.
     */
    public static void loadInterstitial() {
        interstitialReady = adUnits.contains(AD_UNIT.INTERSTITIAL);
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        interstitialReady = false;
    }

    public static void loadRewardedVideo() {
        rewardedVideoReady = adUnits.contains(AD_UNIT.REWARDED_VIDEO);
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoReady;
    }

    public static void showRewardedVideo() {
        if (!rewardedVideoReady) {
            rewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError());
            return;
        }
        rewardedVideoReady = false;
        if (!closedEarly)
            rewardedVideoListener.onRewardedVideoAdRewarded(new Placement());
        rewardedVideoListener.onRewardedVideoAdClosed();
    }
}
