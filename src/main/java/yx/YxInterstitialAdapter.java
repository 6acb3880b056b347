/*
 * Interstitial adapter that passes activity, position id and listener unchanged to
 * BaseInterstitialAd, with no behaviour of its own.
 */
package yx;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmInterstitialAdListener;
import com.torrino.sjmsdk.adcore.BaseInterstitialAd;

public class YxInterstitialAdapter extends BaseInterstitialAd {
    public YxInterstitialAdapter(Activity activity, String posId, SjmInterstitialAdListener listener) {
        super(activity, posId, listener);
    }
}
