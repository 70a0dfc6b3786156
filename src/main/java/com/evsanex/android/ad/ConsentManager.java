package com.evsanex.android.ad;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.unity3d.player.UnityPlayer;

/**
 * Reads the IAB TCF values that a consent platform keeps in the default SharedPreferences.
 * Share() returns the last constructed instance.
 */
public class ConsentManager {

    private SharedPreferences preferences;
    private static ConsentManager _share;

    public ConsentManager() {
        preferences = PreferenceManager.getDefaultSharedPreferences(UnityPlayer.currentActivity);
        _share = this;
    }

    public static ConsentManager Share() {
        return _share;
    }

    public boolean IsUserEU() {
        return preferences.getInt("IABTCF_gdprApplies", 0) == 1;
    }

    /**
     * Personalised ads need consent to purposes 1, 3 and 4.
     */
    public boolean IsPersonalizedAd() {
        String consents = preferences.getString("IABTCF_PurposeConsents", "");
        return consents.length() >= 4 && consents.charAt(0) == '1' && consents.charAt(2) == '1'
                && consents.charAt(3) == '1';
    }
}
