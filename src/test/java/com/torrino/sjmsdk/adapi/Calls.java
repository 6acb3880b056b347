/*
 * Test double that stores every listener callback as a string in arrival order, so a test can
 * check the whole sequence with one list comparison. Its static helpers load SDK config and read a
 * wrapper's private adapter.
 */
package com.torrino.sjmsdk.adapi;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmFullScreenVideoAdListener;
import com.torrino.sjmsdk.ad.SjmInterstitialAdListener;
import com.torrino.sjmsdk.ad.SjmNativeExpressAdListener;
import com.torrino.sjmsdk.ad.SjmSplashAdListener;
import com.torrino.sjmsdk.ad.SjmVoliceAdListener;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** A listener of every ad kind that records the calls it hears. */
public class Calls implements SjmSplashAdListener, SjmInterstitialAdListener, SjmFullScreenVideoAdListener,
        SjmNativeExpressAdListener, SjmVoliceAdListener {
    public final List<String> calls = new ArrayList<>();

    @Override
    public void onSjmAdLoaded() {
        calls.add("onSjmAdLoaded");
    }

    @Override
    public void onSjmAdShow() {
        calls.add("onSjmAdShow");
    }

    @Override
    public void onSjmAdError(SjmAdError error) {
        // Code and message share one entry; for example, a no-fill error becomes "onSjmAdError 204
        // no fill: ks video-empty2".
        calls.add("onSjmAdError " + error.getErrorCode() + " " + error.getErrorMsg());
    }

    /**
     * The config goes to the SjmSdkConfig singleton, so tests set it before building a wrapper,
     * and unquoted JSON keys and values parse.
     */
    static void config(String json) throws Exception {
        SjmSdkConfig.instance().setConfig(new JSONObject(json));
    }

    /** The platform adapter an ad wrapper built. */
    static Object adapterOf(Object ad) throws Exception {
        Field field = ad.getClass().getDeclaredField("adapter");
        field.setAccessible(true);
        return field.get(ad);
    }
}
