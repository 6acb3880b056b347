/*
 * Native express base class that places itself: on arrival the view is stored and loaded is
 * reported, then, if enabled, it is added to the container and shown is reported.
 */
package com.torrino.sjmsdk.adcore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmNativeExpressAdListener;
import com.torrino.sjmsdk.ad.SjmSize;

/** Native express ad: loadAd() puts the ad into the container at the size set, unless disabled. */
public class BaseNativeExpressAd extends BaseAd {
    protected String adType = "NativeExpressAD";
    public final SjmNativeExpressAdListener listener;
    protected final ViewGroup container;
    /**
     * Must be set before the ad arrives while enabled, since onAd reads its width and height.
     */
    private SjmSize adSize;

    public BaseNativeExpressAd(Activity activity, String posId, SjmNativeExpressAdListener listener, ViewGroup container) {
        super(activity, posId);
        this.listener = listener;
        this.container = container;
    }

    public void setAdSize(SjmSize adSize) {
        this.adSize = adSize;
    }

    @Override
    public void onAd(View ad) {
        super.onAd(ad);
        listener.onSjmAdLoaded();
        // When disabled the ad stays at status 2, loaded but not placed, and the listener gets no
        // shown callback.
        if (enabled) {
            // The width and height become the view's layout parameters inside the container.
            container.addView(ad, adSize.width, adSize.height);
            status = 3;
            listener.onSjmAdShow();
        }
    }

    @Override
    public void onSjmAdError(SjmAdError adError) {
        listener.onSjmAdError(adError);
    }
}
