/*
 * Full-screen video base class: the listener hears loaded as soon as the view arrives, and shown
 * only when showAd actually opened the Dialog.
 */
package com.torrino.sjmsdk.adcore;

import android.app.Activity;
import android.view.View;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmFullScreenVideoAdListener;

/** Full-screen video ad: loadAd() loads it, showAd() shows it in a full-screen Dialog. */
public class BaseFullScreenVideoAd extends BaseAd {
    protected String adType = "FullScreenVideoAD";
    public final SjmFullScreenVideoAdListener listener;

    public BaseFullScreenVideoAd(Activity activity, String posId, SjmFullScreenVideoAdListener listener) {
        super(activity, posId);
        this.listener = listener;
    }

    @Override
    public void onAd(View ad) {
        super.onAd(ad);
        listener.onSjmAdLoaded();
    }

    public void showAd() {
        // showInDialog returns null unless status is 2 and the ad is enabled, so a call before
        // load, after a first show or while disabled does nothing and fires no callback.
        if (showInDialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen) != null) {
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
