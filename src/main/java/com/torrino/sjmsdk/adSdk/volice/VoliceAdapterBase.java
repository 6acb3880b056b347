/*
 * Stores the voice listener and routes BaseAd's load errors to it, leaving the start, sendData and
 * stop steps to subclasses.
 */
package com.torrino.sjmsdk.adSdk.volice;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmVoliceAdListener;
import com.torrino.sjmsdk.adcore.BaseAd;

/** Voice-room ad: start() shows it, sendData(data) feeds it while it runs, stop() ends it. */
public abstract class VoliceAdapterBase extends BaseAd {
    protected final SjmVoliceAdListener voliceListener;

    public VoliceAdapterBase(Activity activity, SjmVoliceAdListener voliceListener, String posId) {
        super(activity, posId);
        this.voliceListener = voliceListener;
    }

    public abstract void start();

    public abstract void sendData(String data);

    public abstract void stop();

    /**
     * Does nothing here; subclasses may override it.
     */
    public void onBidResult(String method) {
    }

    /**
     * BaseAd.onError lands here when no AdSdkCore callback is set, so load failures reach the
     * voice listener.
     */
    @Override
    public void onSjmAdError(SjmAdError adError) {
        voliceListener.onSjmAdError(adError);
    }
}
