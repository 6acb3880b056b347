/*
 * Callbacks BaseInterstitialAd fires when its ad loads, is shown, or fails.
 */
package com.torrino.sjmsdk.ad;

public interface SjmInterstitialAdListener {
    void onSjmAdLoaded();

    void onSjmAdShow();

    void onSjmAdError(SjmAdError error);
}
