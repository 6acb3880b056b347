/*
 * Callbacks AdLoaderBase fires when its splash ad loads, is shown, or fails.
 */
package com.torrino.sjmsdk.ad;

public interface SjmSplashAdListener {
    void onSjmAdLoaded();

    void onSjmAdShow();

    void onSjmAdError(SjmAdError error);
}
