/*
 * Wraps the Tapjoy SDK for one offerwall placement: the constructor applies privacy settings,
 * connects with the given key and user id, and loads the placement once connected. Callers then
 * check readiness, show the offerwall and collect earned currency, which is spent in full on the
 * Tapjoy side and reported to AdManager as an amount. Loading is kept going by re-requesting
 * content whenever a readiness check finds nothing ready or the offerwall is dismissed. The latest
 * instance is kept in a static field so that static callers such as RewardOfferPlugin can reach
 * it.
 */
package com.evsanex.android.ad;

import android.app.Activity;

import com.evsanex.android.device.DebugLog;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPrivacyPolicy;
import com.tapjoy.TJSpendCurrencyListener;
import com.tapjoy.TJStatus;
import com.tapjoy.Tapjoy;
import com.unity3d.player.UnityPlayer;

import java.util.Hashtable;

class TapjoyAdapter {

    String placement;
    public AdManager callBackDevice;
    TJPlacement offerwallAD;

    private static TapjoyAdapter _share;

    /**
     * UpdatePrivacy runs before connect so the policy is set for the session, which means
     * ConsentManager.Share must already return an instance here.
     */
    public TapjoyAdapter(AdManager _callBackDevice, String sdkKey, String userId, String placement) {
        _share = this;
        callBackDevice = _callBackDevice;
        this.placement = placement;
        UpdatePrivacy();
        Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
        connectFlags.put("TJC_OPTION_USER_ID", userId);
        Tapjoy.connect(currentActivity(), sdkKey, connectFlags, new TJConnectListener() {
            @Override
            public void onConnectSuccess() {
                DebugLog.print("Tapjoy connected");
                // Content loading waits for a successful connection; after a failure offerwallAD
                // stays null, so HasOfferAvailable returns false and ShowOffer does nothing.
                LoadOfferwall();
            }

            @Override
            public void onConnectFailure(int code, String message) {
                DebugLog.print("Tapjoy fail connect");
            }
        });
    }

    public static TapjoyAdapter Share() {
        return _share;
    }


    /**
     * Each branch ends in one callback: no connection, a balance failure, a zero or negative
     * balance, or a spend failure gives receiveOfferError, and a successful spend gives
     * receiveOffer.
     */
    public void CheckOfferCredit() {
        if (Tapjoy.isConnected())
        Tapjoy.getCurrencyBalance(new TJGetCurrencyBalanceListener() {
            @Override
            public void onGetCurrencyBalanceResponse(String currency, int amount) {
                DebugLog.print("Receive offer : " + amount + " " + currency);
                if (amount > 0)
                    Tapjoy.spendCurrency(amount, new TJSpendCurrencyListener() {
                        @Override
                        public void onSpendCurrencyResponse(String currency, int balance) {
                            // Reports the amount read from the balance, not the balance returned
                            // by the spend; for example a balance of 120 is spent and sent on as
                            // ReceiveOffer with 120.
                            callBackDevice.receiveOffer(amount);
                        }

                        @Override
                        public void onSpendCurrencyResponseFailure(String s) {
                            callBackDevice.receiveOfferError();
                        }
                    });
                else
                    callBackDevice.receiveOfferError();
            }

            @Override
            public void onGetCurrencyBalanceResponseFailure(String s) {
                DebugLog.print("Fail to receive offerwall balance");
                callBackDevice.receiveOfferError();
            }
        });
        else
            callBackDevice.receiveOfferError();
    }

    /**
     * Returns false until LoadOfferwall has created the placement; when content is not ready it
     * starts another request as a side effect, so a later call can return true.
     */
    public boolean HasOfferAvailable() {
        if (offerwallAD == null) return false;

        if (offerwallAD.isContentReady())
            return true;

        DebugLog.print("Reload Tapjoy offerwall");
        offerwallAD.requestContent();
        return false;
    }

    void LoadOfferwall() {
        Tapjoy.setActivity(currentActivity());
        offerwallAD = Tapjoy.getPlacement(placement, new TJPlacementListener() {
            @Override
            public void onClick(TJPlacement tjPlacement) {

            }

            @Override
            public void onContentDismiss(TJPlacement tjPlacement) {
                // Requests fresh content after each dismissal so the offerwall can be shown again.
                offerwallAD.requestContent();
            }

            @Override
            public void onContentReady(TJPlacement tjPlacement) {
                DebugLog.print("Tapjoy offerwall loaded");
            }

            @Override
            public void onContentShow(TJPlacement tjPlacement) {

            }

            @Override
            public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {

            }

            @Override
            public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
                DebugLog.print("Tapjoy offerwall fail to load");
            }

            @Override
            public void onRequestSuccess(TJPlacement tjPlacement) {

            }

            @Override
            public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {

            }

        });
        // getPlacement only creates the placement, and this request starts the first load, whose
        // result arrives through onContentReady or onRequestFailure.
        offerwallAD.requestContent();
    }

    public void ShowOffer() {
        // Does nothing when the placement does not exist yet or has no ready content, and unlike
        // HasOfferAvailable it does not start a reload.
        if (offerwallAD == null) return;
        if (offerwallAD.isContentReady()) {
            DebugLog.print("Tapjoy show offer wall");
            offerwallAD.showContent();
        }
    }

    /**
     * Applies one of three fixed settings: an EU user without personalized-ad consent, an EU user
     * with consent, or a non-EU user. All three mark the user as not below consent age, and the
     * non-EU case uses the same US privacy string as the consenting EU case.
     * AdManager.ChangePrivacy calls this again to reapply the settings.
     */
    public void UpdatePrivacy() {
        TJPrivacyPolicy privacyPolicy = Tapjoy.getPrivacyPolicy();
        if (ConsentManager.Share().IsUserEU()) {
            if (!ConsentManager.Share().IsPersonalizedAd()) {
                DebugLog.print("Tapjoy use non-personalized ad");
                privacyPolicy.setSubjectToGDPR(TJStatus.TRUE);
                privacyPolicy.setUserConsent(TJStatus.FALSE);
                privacyPolicy.setBelowConsentAge(TJStatus.FALSE);
                privacyPolicy.setUSPrivacy("1NY-");
            } else {
                DebugLog.print("Tapjoy use personalized ad");
                privacyPolicy.setSubjectToGDPR(TJStatus.TRUE);
                privacyPolicy.setUserConsent(TJStatus.TRUE);
                privacyPolicy.setBelowConsentAge(TJStatus.FALSE);
                privacyPolicy.setUSPrivacy("1YN-");
            }
        } else {
            privacyPolicy.setSubjectToGDPR(TJStatus.FALSE);
            privacyPolicy.setUserConsent(TJStatus.TRUE);

            privacyPolicy.setBelowConsentAge(TJStatus.FALSE);
            privacyPolicy.setUSPrivacy("1YN-");
        }
    }

    Activity currentActivity() {
        return UnityPlayer.currentActivity;
    }
}
