package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for AppLovin MAX's interstitial, reaching no server: a load succeeds when the device
 * has an active, connected network and fails otherwise; showing a ready ad uses it up. Each step
 * is logged to logcat.
 */
public class MaxInterstitialAd {
    private final String adUnitId;
    private final Activity activity;
    private MaxAdListener listener;
    private MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls the listener before returning, where AppLovin's loads asynchronously.
     */
    public void loadAd() {
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            ad = new MaxAd() {};
            Log.i("AppLovin", "interstitial loaded " + adUnitId);
            listener.onAdLoaded(ad);
        } else {
            Log.i("AppLovin", "interstitial failed to load " + adUnitId + ": no network");
            listener.onAdLoadFailed(adUnitId, new MaxError() {});
        }
    }

    public boolean isReady() {
        return ad != null;
    }

    /**
     * Calls onAdDisplayed then onAdHidden at once, showing nothing, where AppLovin shows a
     * full-screen ad.
     */
    public void showAd() {
        MaxAd shown = ad;
        ad = null;
        if (shown == null) {
            Log.i("AppLovin", "interstitial not ready " + adUnitId);
            listener.onAdDisplayFailed(null, new MaxError() {});
            return;
        }
        Log.i("AppLovin", "interstitial shown " + adUnitId);
        listener.onAdDisplayed(shown);
        listener.onAdHidden(shown);
    }
}
