/*
 * Provides static entry points that forward offerwall requests to the shared TapjoyAdapter and
 * report tracking consent taken from ConsentManager.
 */
package com.evsanex.android.ad;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

public class RewardOfferPlugin {

    static void CheckOfferCredit() {
        runSafelyOnUiThread(new Runnable() {
            @Override
            public void run() {
                TapjoyAdapter.Share().CheckOfferCredit();
            }
        });
    }

    /**
     * Any exception gives false, including the one raised when Share returns null because no
     * adapter exists yet.
     */
    static boolean HasOfferAvailable() {
        try {
            return TapjoyAdapter.Share().HasOfferAvailable();
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Outside the EU tracking is allowed, inside it the result follows the personalized-ad
     * consent, and any exception gives false.
     */
    static boolean IsAllowTracking() {
        try {
            if (ConsentManager.Share().IsUserEU()) {
                return ConsentManager.Share().IsPersonalizedAd();
            }
            return true;
        }
        catch (Exception ex) {
            return false;
        }
    }

    static void ShowOffer() {
        runSafelyOnUiThread(new Runnable() {
            @Override
            public void run() {
                TapjoyAdapter.Share().ShowOffer();
            }
        });
    }

    private static Activity currentActivity() {
        return UnityPlayer.currentActivity;
    }

    /**
     * Posts the task to the current Unity activity's UI thread and catches and prints any
     * exception it throws, for example from a missing adapter; the caller returns before the task
     * runs.
     */
    protected static void runSafelyOnUiThread(final Runnable runnerFunc) {
        currentActivity().runOnUiThread(new Runnable() {
            public void run() {
                try {
                    runnerFunc.run();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
}
