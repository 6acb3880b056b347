/*
 * Passes its arguments straight to AdLoaderBase, which loads when a container is attached or
 * showNow() runs.
 */
package com.torrino.sjmsdk.adSdk.ks;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmSplashAdListener;
import com.torrino.sjmsdk.adcore.AdLoaderBase;

public class KsNativeSplashAdapter extends AdLoaderBase {
    public KsNativeSplashAdapter(Activity activity, SjmSplashAdListener listener, String posId, int fetchTimeout) {
        super(activity, listener, posId, fetchTimeout);
    }
}
