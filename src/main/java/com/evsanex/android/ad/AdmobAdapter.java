/*
 * Wraps one AdMob interstitial and one rewarded ad behind load, availability and show calls, and
 * turns the rewarded ad's callbacks into AdManager's getReward, incompleteReward or noReward. Both
 * ads are built in the constructor on the activity Unity holds at that moment. The rewarded flag
 * is reset before each show and set by the reward callback, so a close that follows a reward is
 * not also reported as incomplete.
 */
package com.evsanex.android.ad;

import android.app.Activity;

import com.evsanex.android.device.DebugLog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.unity3d.player.UnityPlayer;

/**
 * AdMob interstitial and rewarded ads. With testAd, Google's sample unit ids are used.
 */
class AdmobAdapter {

    public AdManager callBackDevice;
    InterstitialAd fullScreenAD;
    RewardedAd rewardAD;
    boolean rewarded;

    /**
     * When testAd is true, both passed unit ids are overwritten before use.
     */
    public AdmobAdapter(AdManager _callBackDevice, Object option, String fullScreenUnitId, String rewardUnitId, boolean testAd) {
        callBackDevice = _callBackDevice;
        if (testAd) {
            fullScreenUnitId = "ca-app-pub-3940256099942544/1033173712";
            rewardUnitId = "ca-app-pub-3940256099942544/5224354917";
        }
        fullScreenAD = new InterstitialAd(currentActivity());
        fullScreenAD.setAdUnitId(fullScreenUnitId);
        rewardAD = new RewardedAd(currentActivity(), rewardUnitId);
    }

    public boolean isFullScreenAdAvailable() {
        return fullScreenAD.isLoaded();
    }

    public boolean isRewardAdAvailable() {
        return rewardAD.isLoaded();
    }

    public void loadFullScreenAd() {
        fullScreenAD.loadAd(new AdRequest.Builder().build());
    }

    public void loadRewardAd() {
        rewardAD.loadAd(new AdRequest.Builder().build());
    }

    public void playRewardVideo() {
        // Cleared for each show; otherwise a reward from an earlier show would hide a later early
        // close.
        rewarded = false;
        rewardAD.show(currentActivity(), new RewardedAdCallback() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                rewarded = true;
                callBackDevice.getReward();
            }

            @Override
            public void onRewardedAdClosed() {
                if (!rewarded)
                    callBackDevice.incompleteReward();
            }

            @Override
            public void onRewardedAdFailedToShow(int errorCode) {
                // A failed show reports noReward directly, without going through the rewarded
                // flag.
                callBackDevice.noReward();
            }
        });
    }

    public void showFullScreenAd() {
        DebugLog.print("Admob show fullscreen ad");
        fullScreenAD.show();
    }

    /**
     * Read on every call, so each show uses the activity that is current at that moment.
     */
    Activity currentActivity() {
        return UnityPlayer.currentActivity;
    }
}
