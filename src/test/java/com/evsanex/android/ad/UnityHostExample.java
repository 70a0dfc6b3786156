/*
 * Runs the whole plugin once: setup, a full-screen ad, a rewarded ad, the offerwall and its
 * credit, then a privacy update and a log line. Nothing is asserted. The availability checks are
 * printed, and ShadowLog.stream and the UnitySendMessage stub print every log line and game
 * callback to standard out.
 */
package com.evsanex.android.ad;

import android.app.Activity;

import com.evsanex.android.device.DeviceManager;
import com.tapjoy.Tapjoy;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// Plays the Unity game's part, in the order of the game's calls.
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() {
        UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
        ShadowLog.stream = System.out;
        // Preset so that the credit check has a balance of 25 to report.
        Tapjoy.balance = 25;
        DeviceManager deviceManager = new DeviceManager("AdObject");
        // Must exist before any IronSourceAdapter is built, since that constructor reads
        // ConsentManager.Share().
        new ConsentManager();
        AdManager adManager = new AdManager(deviceManager);
        for (String parameter : new String[]{"fullscreen-unit", "reward-unit", "app-key", "sdk-key", "player-1", "Offerwall"})
            adManager.InitParamater(parameter);
        adManager.SetupAdNetwork();
        adManager.InitialAdManager();
        adManager.LoadFullScreenAd(0);
        System.out.println("IsFullScreenAdAvailable: " + adManager.IsFullScreenAdAvailable(0));
        adManager.ShowFullScreenAd(0);
        adManager.LoadReward(0);
        System.out.println("IsRewardAvailable: " + adManager.IsRewardAvailable(0));
        adManager.PlayReward(0);
        System.out.println("HasOfferAvailable: " + RewardOfferPlugin.HasOfferAvailable());
        RewardOfferPlugin.ShowOffer();
        RewardOfferPlugin.CheckOfferCredit();
        System.out.println("IsAllowTracking: " + RewardOfferPlugin.IsAllowTracking());
        adManager.ChangePrivacy();
        adManager.PrintLog("Example done");
    }
}
