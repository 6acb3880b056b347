/*
 * Adds nothing to BaseFullScreenVideoAd: loadAd() loads the ad and showAd() opens it in a
 * full-screen Dialog once loaded.
 */
package com.torrino.sjmsdk.adSdk.ks;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmFullScreenVideoAdListener;
import com.torrino.sjmsdk.adcore.BaseFullScreenVideoAd;

public class KsFullScreenVideoAdapter extends BaseFullScreenVideoAd {
    public KsFullScreenVideoAdapter(Activity activity, String posId, SjmFullScreenVideoAdListener listener) {
        super(activity, posId, listener);
    }
}
