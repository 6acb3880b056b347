/*
 * Base for splash ads, which put the loaded view straight into a container and report loaded and
 * shown together. attachContainer stores the container and loads at once, while setContainer only
 * stores it and needs showNow() afterwards. Load failures go to the AdCallbacks error callback
 * when one is set, otherwise through BaseAd.onError. The style, mode and price setters only store
 * values in private fields.
 */
package com.torrino.sjmsdk.adcore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmSplashAdListener;
import com.torrino.sjmsdk.adSdk.core.AdCallbacks;

/** Splash ad: asks for its ad when a container is attached or showNow() is called. */
public class AdLoaderBase extends BaseAd {
    protected final SjmSplashAdListener splashListener;
    protected final int fetchTimeout;
    /**
     * When set, receives load failures ahead of BaseAd's own callback and the splash listener.
     */
    private AdCallbacks.SplashAdCallback errorCallback;
    /**
     * Where onAd adds the ad view, so it must be set before the ad arrives.
     */
    private ViewGroup container;
    private boolean defaultStyle;
    private boolean optionEnabled;
    private boolean simpleMode;
    private int defaultPrice;
    private int minPrice;
    private int maxPrice;

    public AdLoaderBase(Activity activity, SjmSplashAdListener splashListener, String posId, int fetchTimeout) {
        super(activity, posId);
        this.splashListener = splashListener;
        this.fetchTimeout = fetchTimeout;
    }

    public void setErrorCallback(AdCallbacks.SplashAdCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    public SjmSplashAdListener getAdListener() {
        return splashListener;
    }

    @Override
    public void onSjmAdError(SjmAdError adError) {
        splashListener.onSjmAdError(adError);
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    /**
     * The container is stored before loading so onAd has a parent to add the view to.
     */
    public void attachContainer(ViewGroup container) {
        this.container = container;
        showNow();
    }

    public void showNow() {
        loadAd();
    }

    public int getAdType() {
        return 1;
    }

    /**
     * Does not call BaseAd.onAd: the ad field stays unset, status moves from 1 straight to 3, and
     * the listener hears loaded then shown at once.
     */
    @Override
    public void onAd(View ad) {
        container.addView(ad);
        status = 3;
        splashListener.onSjmAdLoaded();
        splashListener.onSjmAdShow();
    }

    /**
     * Tries the AdCallbacks callback first; without it, BaseAd.onError tries the AdSdkCore
     * callback and then the splash listener.
     */
    @Override
    public void onError(int code, String message) {
        if (errorCallback != null) {
            // platformPosId is the unit id the load used; setAdSource changes only posId, so this
            // still equals the constructor's posId.
            errorCallback.onAdError(platformPosId, platform, new SjmAdError(code, message));
        } else {
            super.onError(code, message);
        }
    }

    public void setDefaultStyle(boolean defaultStyle) {
        this.defaultStyle = defaultStyle;
    }

    public void setOptionEnabled(boolean optionEnabled) {
        this.optionEnabled = optionEnabled;
    }

    public void setSimpleMode(boolean simpleMode) {
        this.simpleMode = simpleMode;
    }

    public void setDefaultPrice(int defaultPrice) {
        this.defaultPrice = defaultPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }
}
