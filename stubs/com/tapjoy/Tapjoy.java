// Stand-in for the Tapjoy SDK: connects for a non-empty SDK key, balance stands for the server's.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;

import java.util.Hashtable;

public class Tapjoy {

    public static int balance;
    private static boolean connected;
    private static final TJPrivacyPolicy privacyPolicy = new TJPrivacyPolicy();

    /**
     * Connects at once here; the real connect finishes asynchronously.
     */
    public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags,
                               TJConnectListener listener) {
        connected = sdkKey != null && !sdkKey.isEmpty();
        if (connected)
            listener.onConnectSuccess();
        else
            listener.onConnectFailure(1, "No SDK key");
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
        listener.onGetCurrencyBalanceResponse("coins", balance);
    }

    public static void spendCurrency(int amount, TJSpendCurrencyListener listener) {
        listener.onSpendCurrencyResponse("coins", balance -= amount);
    }

    /**
     * Does nothing here, while the real SDK keeps the given activity.
     */
    public static void setActivity(Activity activity) {
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }

    public static TJPrivacyPolicy getPrivacyPolicy() {
        return privacyPolicy;
    }
}
