/*
 * Holds the load-failure callback that BaseAd.onError prefers over the listener when set.
 */
package com.torrino.sjmsdk.adSdk.core;

import com.torrino.sjmsdk.ad.SjmAdError;

public interface AdSdkCore {
    interface SplashAdCallback {
        void onLoadFailed(String unitId, String platform, SjmAdError adError);
    }
}
