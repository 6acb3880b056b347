/*
 * Holds the splash error callback that AdLoaderBase.onError prefers over its listener when set.
 */
package com.torrino.sjmsdk.adSdk.core;

import com.torrino.sjmsdk.ad.SjmAdError;

public interface AdCallbacks {
    interface SplashAdCallback {
        void onAdError(String unitId, String platform, SjmAdError adError);
    }
}
