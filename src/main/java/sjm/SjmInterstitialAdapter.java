/*
 * Interstitial adapter that keeps BaseInterstitialAd's behaviour and also stores a load type taken
 * from its JSON config params.
 */
package sjm;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmInterstitialAdListener;
import com.torrino.sjmsdk.adcore.BaseInterstitialAd;
import com.torrino.sjmsdk.adcore.ConfigurableAd;

import org.json.JSONObject;

public class SjmInterstitialAdapter extends BaseInterstitialAd implements ConfigurableAd {
    public int loadType;

    public SjmInterstitialAdapter(Activity activity, String posId, SjmInterstitialAdListener listener) {
        super(activity, posId, listener);
    }

    @Override
    public void applyConfig(JSONObject params) {
        // Null params give 0, and optInt also gives 0 when load_type is missing or not numeric;
        // for example, {load_type: 2} stores 2.
        loadType = params == null ? 0 : params.optInt("load_type");
    }
}
