/*
 * Interstitial adapter that passes activity, position id and listener unchanged to
 * BaseInterstitialAd, with no behaviour of its own.
 */
package sigbd;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmInterstitialAdListener;
import com.torrino.sjmsdk.adcore.BaseInterstitialAd;

public class SigBdInterstitialAdapter extends BaseInterstitialAd {
    public SigBdInterstitialAdapter(Activity activity, String posId, SjmInterstitialAdListener listener) {
        super(activity, posId, listener);
    }
}
