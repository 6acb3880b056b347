/*
 * Interstitial base class: the listener hears loaded as soon as the view arrives, and shown only
 * when a Dialog actually opened.
 */
package com.torrino.sjmsdk.adcore;

import android.app.Activity;
import android.view.View;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmInterstitialAdListener;

/** Interstitial ad: loadAd() loads it, showAd() shows it in a Dialog unless it is disabled. */
public class BaseInterstitialAd extends BaseAd {
    protected String adType = "InterstitialAD";
    public final SjmInterstitialAdListener listener;

    public BaseInterstitialAd(Activity activity, String posId, SjmInterstitialAdListener listener) {
        super(activity, posId);
        this.listener = listener;
    }

    @Override
    public void onAd(View ad) {
        super.onAd(ad);
        listener.onSjmAdLoaded();
    }

    public void showAd() {
        showAd(activity);
    }

    /**
     * The given activity owns the Dialog; showAd() uses the construction activity. Nothing happens
     * before load, after a first show (status 3) or while disabled.
     */
    public void showAd(Activity activity) {
        if (showInDialog(activity, 0) != null) {
            listener.onSjmAdShow();
        }
    }

    /**
     * Reached from BaseAd.onError when no AdSdkCore callback is set.
     */
    @Override
    public void onSjmAdError(SjmAdError adError) {
        listener.onSjmAdError(adError);
    }
}
