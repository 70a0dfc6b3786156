/*
 * Robolectric tests that drive AdManager as the game does and check the results in the
 * UnitySendMessage lines, the Android log and the stubs' static state. Each test sets a fresh
 * activity and clears sent messages. It then builds a ConsentManager and an AdManager through six
 * InitParamater calls, SetupAdNetwork and InitialAdManager. An empty AdMob unit or ironSource key
 * leaves that network with nothing to load in the stubs, so one loop can exercise each network
 * alone.
 */
package com.evsanex.android.ad;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.evsanex.android.device.DeviceManager;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.tapjoy.TJPrivacyPolicy;
import com.tapjoy.Tapjoy;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Before
    public void setUp() {
        UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
        UnityPlayer.messages.clear();
    }

    /**
     * The AdMob id is passed twice, then the ironSource and Tapjoy keys. ConsentManager comes
     * first because IronSourceAdapter reads its shared instance.
     */
    private AdManager setUpAdManager(String admobUnitId, String ironSourceKey, String tapjoyKey) {
        new ConsentManager();
        AdManager adManager = new AdManager(new DeviceManager("AdObject"));
        for (String parameter : new String[]{admobUnitId, admobUnitId, ironSourceKey, tapjoyKey, "player", "Offerwall"})
            adManager.InitParamater(parameter);
        adManager.SetupAdNetwork();
        adManager.InitialAdManager();
        return adManager;
    }

    private boolean logged(String line) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
            if (item.msg.equals(line)) return true;
        return false;
    }

    @Test
    public void setupConnectsTapjoyAndLoadsItsOfferwall() throws Exception {
        // Resets TapjoyAdapter's static _share by reflection, so the first assertion sees no offer
        // before setup runs in this test.
        Field share = TapjoyAdapter.class.getDeclaredField("_share");
        share.setAccessible(true);
        share.set(null, null);
        assertFalse(RewardOfferPlugin.HasOfferAvailable());
        setUpAdManager("unit", "key", "key");
        assertTrue(Tapjoy.isConnected());
        assertTrue(RewardOfferPlugin.HasOfferAvailable());
    }

    @Test
    public void printLogWritesToTheAndroidLog() {
        setUpAdManager("unit", "key", "key").PrintLog("hello");
        assertTrue(logged("hello"));
    }

    @Test
    public void fullScreenAdIsShownByTheNetworkThatHasOne() {
        // Each pair enables one network: AdMob alone, then ironSource alone, so the full-screen ad
        // can only come from that one.
        for (String[] keys : new String[][]{{"unit", ""}, {"", "key"}}) {
            AdManager adManager = setUpAdManager(keys[0], keys[1], "key");
            adManager.LoadFullScreenAd(0);
            assertTrue(adManager.IsFullScreenAdAvailable(0));
            // Showing uses up the loaded ad, so availability stays false until the next load.
            adManager.ShowFullScreenAd(0);
            assertFalse(adManager.IsFullScreenAdAvailable(0));
        }
    }

    @Test
    public void rewardOutcomesReachTheGame() {
        for (String[] keys : new String[][]{{"unit", ""}, {"", "key"}}) {
            AdManager adManager = setUpAdManager(keys[0], keys[1], "key");
            // Playing before any load must send no message at all.
            adManager.PlayReward(0);
            assertTrue(UnityPlayer.messages.isEmpty());
            adManager.LoadReward(0);
            assertTrue(adManager.IsRewardAvailable(0));
            adManager.PlayReward(0);
            // Both stubs now close without the reward callback, which the adapters report as
            // incompleteReward, seen here as FailToCompletedViewAd(0).
            RewardedAd.closedEarly = IronSource.closedEarly = true;
            adManager.LoadReward(0);
            adManager.PlayReward(0);
            // Reset at once, because both flags are static and would otherwise carry into later
            // iterations and tests.
            RewardedAd.closedEarly = IronSource.closedEarly = false;
            assertEquals(Arrays.asList("AdObject.CompletedViewAd(0)", "AdObject.FailToCompletedViewAd(0)"), UnityPlayer.messages);
            UnityPlayer.messages.clear();
        }
        AdManager adManager = setUpAdManager("unit", "key", "key");
        // Adapters built directly and shown without a load take each stub's failure path, so each
        // reports noReward, seen as NoRewardAdCanPlay(0).
        new AdmobAdapter(adManager, null, "unit", "unit", false).playRewardVideo();
        new IronSourceAdapter(adManager, "key", true, true).playRewardVideo();
        assertEquals(Arrays.asList("AdObject.NoRewardAdCanPlay(0)", "AdObject.NoRewardAdCanPlay(0)"), UnityPlayer.messages);
    }

    @Test
    public void offerwallShowsAndReportsCredit() {
        setUpAdManager("unit", "key", "key");
        RewardOfferPlugin.ShowOffer();
        assertTrue(logged("Tapjoy show offer wall"));
        // With a stub balance of 25, the first check reports ReceiveOffer(25) and the second
        // ReceiveOfferError(0).
        Tapjoy.balance = 25;
        RewardOfferPlugin.CheckOfferCredit();
        RewardOfferPlugin.CheckOfferCredit();
        // An empty Tapjoy key leaves Tapjoy unconnected, and the check after it also reports
        // ReceiveOfferError(0).
        setUpAdManager("unit", "key", "");
        RewardOfferPlugin.CheckOfferCredit();
        assertEquals(Arrays.asList("AdObject.ReceiveOffer(25)", "AdObject.ReceiveOfferError(0)", "AdObject.ReceiveOfferError(0)"), UnityPlayer.messages);
    }

    @Test
    public void privacyFollowsConsentInTheThreeCases() {
        AdManager adManager = setUpAdManager("unit", "key", "key");
        // Each row holds gdprApplies and the purpose consents, then the expected Tapjoy GDPR
        // status, consent and US privacy, ironSource consent and do_not_sell, and IsAllowTracking.
        // In row three, 1011 has 1s at purposes 1, 3 and 4, so personalised ads are allowed even
        // though GDPR applies.
        String[][] cases = {{"0", "", "FALSE TRUE 1YN- true false true"},
                {"1", "1101111", "TRUE FALSE 1NY- false true false"},
                {"1", "1011", "TRUE TRUE 1YN- true false true"}};
        for (String[] consent : cases) {
            PreferenceManager.getDefaultSharedPreferences(UnityPlayer.currentActivity).edit()
                    .putInt("IABTCF_gdprApplies", Integer.parseInt(consent[0]))
                    .putString("IABTCF_PurposeConsents", consent[1]).commit();
            // The assertion below checks that ChangePrivacy carries each row's preferences to both
            // networks, replacing the previous row's settings.
            adManager.ChangePrivacy();
            TJPrivacyPolicy policy = Tapjoy.getPrivacyPolicy();
            assertEquals(consent[2], policy.subjectToGDPR + " " + policy.userConsent + " " + policy.usPrivacy + " "
                    + IronSource.consent + " " + IronSource.metaData.get("do_not_sell") + " " + RewardOfferPlugin.IsAllowTracking());
        }
    }
}
