/*
 * Adds nothing to BaseInterstitialAd: loading, Dialog display and listener callbacks all come from
 * the base class.
 */
package bd;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmInterstitialAdListener;
import com.torrino.sjmsdk.adcore.BaseInterstitialAd;

public class BdExpressInterstitialAdapter extends BaseInterstitialAd {
    public BdExpressInterstitialAdapter(Activity activity, String posId, SjmInterstitialAdListener listener) {
        super(activity, posId, listener);
    }
}
