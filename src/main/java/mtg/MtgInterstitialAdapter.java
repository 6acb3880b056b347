/*
 * Stores unitID apart from posId; BaseInterstitialAd still loads with posId as the platform unit
 * id and shows through a Dialog.
 */
package mtg;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmInterstitialAdListener;
import com.torrino.sjmsdk.adcore.BaseInterstitialAd;

public class MtgInterstitialAdapter extends BaseInterstitialAd {
    public final String unitID;

    public MtgInterstitialAdapter(Activity activity, String posId, String unitID, SjmInterstitialAdListener listener) {
        super(activity, posId, listener);
        this.unitID = unitID;
    }
}
