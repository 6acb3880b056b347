/*
 * Interstitial adapter, built for ww entries whose params set videoimg to 1, that passes its
 * arguments to BaseInterstitialAd.
 */
package ww;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmInterstitialAdListener;
import com.torrino.sjmsdk.adcore.BaseInterstitialAd;

public class WwVideoInterstitialAdapter extends BaseInterstitialAd {
    public WwVideoInterstitialAdapter(Activity activity, String posId, SjmInterstitialAdListener listener) {
        super(activity, posId, listener);
    }
}
