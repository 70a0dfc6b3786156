/*
 * Drives ironSource's static interstitial and rewarded video calls for AdManager, and maps the
 * rewarded video listener onto getReward, incompleteReward and noReward. The constructor registers
 * that listener, applies privacy from ConsentManager, then initialises the SDK with only the units
 * the flags request. ConsentManager must have been constructed first, because UpdatePrivacy reads
 * its shared instance. UpdatePrivacy can be called again when consent changes.
 */
package com.evsanex.android.ad;

import android.app.Activity;

import com.evsanex.android.device.DebugLog;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;

/**
 * ironSource interstitial and rewarded ads, initialised with the units that the flags ask for.
 */
class IronSourceAdapter {

    public AdManager callBackDevice;
    /**
     * Reset in playRewardVideo and set by the reward callback, so the close callback knows whether
     * this view completed.
     */
    boolean rewarded;

    public IronSourceAdapter(AdManager _callBackDevice, String appKey, boolean useFullScreenAd, boolean useRewardAd) {
        callBackDevice = _callBackDevice;
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                rewarded = true;
                callBackDevice.getReward();
            }

            @Override
            public void onRewardedVideoAdClosed() {
                if (!rewarded)
                    callBackDevice.incompleteReward();
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                callBackDevice.noReward();
            }
        });
        // Privacy is set before init, as Tapjoy's is before connect.
        UpdatePrivacy();
        // For example, useFullScreenAd true and useRewardAd false gives only INTERSTITIAL, and
        // both false gives an empty array.
        ArrayList<IronSource.AD_UNIT> adUnits = new ArrayList<IronSource.AD_UNIT>();
        if (useFullScreenAd) adUnits.add(IronSource.AD_UNIT.INTERSTITIAL);
        if (useRewardAd) adUnits.add(IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.init(currentActivity(), appKey, adUnits.toArray(new IronSource.AD_UNIT[0]));
    }

    public boolean isFullScreenAdAvailable() {
        return IronSource.isInterstitialReady();
    }

    public boolean isRewardAdAvailable() {
        return IronSource.isRewardedVideoAvailable();
    }

    public void loadFullScreenAd() {
        IronSource.loadInterstitial();
    }

    public void loadRewardAd() {
        IronSource.loadRewardedVideo();
    }

    public void playRewardVideo() {
        // Must be cleared before showing, because this show's outcome arrives through the listener
        // registered in the constructor, which reads the flag on close.
        rewarded = false;
        IronSource.showRewardedVideo();
    }

    public void showFullScreenAd() {
        DebugLog.print("ironSource show fullscreen ad");
        IronSource.showInterstitial();
    }

    public void UpdatePrivacy() {
        // True when GDPR does not apply or purposes 1, 3 and 4 all have consent. For example,
        // gdprApplies 1 with consents 1101111 has a 0 at purpose 3, so consent is false and
        // do_not_sell is true.
        boolean personalized = !ConsentManager.Share().IsUserEU() || ConsentManager.Share().IsPersonalizedAd();
        IronSource.setConsent(personalized);
        IronSource.setMetaData("do_not_sell", personalized ? "false" : "true");
    }

    Activity currentActivity() {
        return UnityPlayer.currentActivity;
    }
}
