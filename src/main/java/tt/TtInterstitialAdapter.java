/*
 * Interstitial adapter that passes activity, position id and listener unchanged to
 * BaseInterstitialAd, with nothing added.
 */
package tt;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmInterstitialAdListener;
import com.torrino.sjmsdk.adcore.BaseInterstitialAd;

public class TtInterstitialAdapter extends BaseInterstitialAd {
    public TtInterstitialAdapter(Activity activity, String posId, SjmInterstitialAdListener listener) {
        super(activity, posId, listener);
    }
}
