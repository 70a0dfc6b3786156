/*
 * Coordinates the AdMob, ironSource and Tapjoy adapters for the Unity player and relays their
 * results back through the DeviceManager callback. Setup depends on order: the constructor
 * registers the shared instance, InitParamater is called once per value to fill the parameter
 * slots, InitialAdManager seeds the random generator, and SetupAdNetwork builds the adapters from
 * those slots. Availability and load calls query or trigger both AdMob and ironSource, while show
 * calls pick one of the two at random on each attempt. The adapters report outcomes through the
 * small methods at the end, each of which maps an event to a named callback.
 */
package com.evsanex.android.ad;

import android.app.Activity;

import com.evsanex.android.device.DebugLog;
import com.evsanex.android.device.DeviceManager;
import com.unity3d.player.UnityPlayer;

import java.util.Random;

public class AdManager {

    private DeviceManager callBackDevice;

    private AdmobAdapter admob;
    private IronSourceAdapter ironSource;
    private TapjoyAdapter tapjoy;

    /*
        parameter value
        [0], [1] admob
        [2] ironSource
        [3] tapjoyKey
        [4] tapjoyUserId
        [5] tapjoyPlacement
     */

    public static boolean noCPIAd;
    public static boolean testAdEnable = false;

    private int dataCount;
    private String[] parameterData;
    private boolean canShowFullscreenAd = false;
    /**
     * Set by the constructor, so Share returns the most recently created manager, or null before
     * any exists.
     */
    private static AdManager _share;
    private Random randomNumber;

    public AdManager(DeviceManager _callBackDevice) {
        DebugLog.print("AdManager Created");
        callBackDevice = _callBackDevice;
        parameterData = new String[10];
        dataCount = 0;
        _share = this;
    }

    public static AdManager Share() {
        return _share;
    }

    void CallBackFunction(String functionName, String result) {
        callBackDevice.CallBackFunction(functionName, result);
    }

    public void ChangePrivacy() {
        ironSource.UpdatePrivacy();
        tapjoy.UpdatePrivacy();
    }

    /**
     * Values are stored in call order, so the order of calls decides which adapter receives which
     * value; SetupAdNetwork reads slots 0 to 5, and an eleventh call overflows the ten-slot array
     * and throws.
     */
    public void InitParamater(String data) {
        parameterData[dataCount++] = data;
    }

    /**
     * Must run before PlayReward or ShowFullScreenAd, which otherwise dereference a null
     * generator.
     */
    public void InitialAdManager() {
        DebugLog.print("AdManager initial");
        randomNumber = new Random();
        randomNumber.setSeed(System.currentTimeMillis());
    }

    public boolean IsFullScreenAdAvailable(int adType) {
        if (admob.isFullScreenAdAvailable() || ironSource.isFullScreenAdAvailable()) {
            return true;
        }
        return false;
    }

    public boolean IsRewardAvailable(int adType) {
        if (ironSource.isRewardAdAvailable() || admob.isRewardAdAvailable()) {
            return true;
        }
        return false;
    }

    public void LoadFullScreenAd(int adType) {
        admob.loadFullScreenAd();
        ironSource.loadFullScreenAd();
    }

    public void LoadReward(int adType) {
        admob.loadRewardAd();
        ironSource.loadRewardAd();
    }

    public void PlayReward(int adType) {
        boolean showSuccess = false;
        int retry = 0;
        while (showSuccess == false) {
            // nextInt(100) yields 0 to 99, so draws of 51 to 99 (49 in 100) try AdMob and draws of
            // 0 to 50 (51 in 100) try ironSource; if the chosen network has nothing ready, the
            // loop makes another draw.
            if (randomNumber.nextInt(100) > 50) {
                if (admob.isRewardAdAvailable()) {
                    admob.playRewardVideo();
                    return;
                }
            } else {
                if (ironSource.isRewardAdAvailable()) {
                    ironSource.playRewardVideo();
                    return;
                }
            }
            retry++;
            // After 30 draws without a ready ad the method returns without showing anything and
            // without sending any callback.
            if (retry >= 30) return;
        }
    }

    public void PrintLog(String log) {
        callBackDevice.PrintLog(log);
    }

    public void RemoveBannerAd(int adType) {

    }

    public void SetupAdNetwork() {
        DebugLog.print("Setup Ad Network");
        // Reads the slots filled by InitParamater, so it must run after all six values are stored
        // and before any load, check or show method, since those methods use these adapters.
        admob = new AdmobAdapter(this, null, parameterData[0], parameterData[1], testAdEnable);
        ironSource = new IronSourceAdapter(this, parameterData[2], true, true);
        tapjoy = new TapjoyAdapter(this, parameterData[3], parameterData[4], parameterData[5]);
    }

    public void ShowBannerAd(int adType) {

    }

    public void ShowFullScreenAd(int adType) {
        boolean showSuccess = false;
        int retry = 0;
        while (showSuccess == false) {
            // Draws below 60 (60 in 100) try ironSource, and the remaining 40 try AdMob.
            if (randomNumber.nextInt(100) < 60) { // ironsource
                if (ironSource.isFullScreenAdAvailable()) {
                    ironSource.showFullScreenAd();
                    return;
                }
            } else {
                if (admob.isFullScreenAdAvailable()) {
                    admob.showFullScreenAd();
                    return;
                }
            }
            retry++;
            if (retry >= 30) return;
        }
    }

    Activity currentActivity() {
        return UnityPlayer.currentActivity;
    }

    public void receiveOffer(int amount) {
        CallBackFunction("ReceiveOffer", Integer.toString(amount));
    }

    public void receiveOfferError() {
        CallBackFunction("ReceiveOfferError", "0");
    }

    public void incompleteReward() {
        CallBackFunction("FailToCompletedViewAd", "0");
    }

    public void getReward() {
        CallBackFunction("CompletedViewAd", "0");
    }

    public void noReward() {
        CallBackFunction("NoRewardAdCanPlay", "0");
    }
}
