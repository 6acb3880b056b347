/*
 * Adds nothing to BaseInterstitialAd: loading, Dialog display and listener callbacks all come from
 * the base class.
 */
package com.torrino.sjmsdk.adSdk.ks;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmInterstitialAdListener;
import com.torrino.sjmsdk.adcore.BaseInterstitialAd;

public class KsInterstitialAdapter extends BaseInterstitialAd {
    public KsInterstitialAdapter(Activity activity, String posId, SjmInterstitialAdListener listener) {
        super(activity, posId, listener);
    }
}
