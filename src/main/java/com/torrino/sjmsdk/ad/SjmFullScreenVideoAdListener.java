/*
 * Callbacks BaseFullScreenVideoAd fires when its ad loads, is shown, or fails.
 */
package com.torrino.sjmsdk.ad;

public interface SjmFullScreenVideoAdListener {
    void onSjmAdLoaded();

    void onSjmAdShow();

    void onSjmAdError(SjmAdError error);
}
