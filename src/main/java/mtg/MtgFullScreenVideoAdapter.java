/*
 * Stores unitID apart from posId; BaseFullScreenVideoAd still loads with posId as the platform
 * unit id, and showAd() opens the Dialog.
 */
package mtg;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmFullScreenVideoAdListener;
import com.torrino.sjmsdk.adcore.BaseFullScreenVideoAd;

public class MtgFullScreenVideoAdapter extends BaseFullScreenVideoAd {
    public final String unitID;

    public MtgFullScreenVideoAdapter(Activity activity, String posId, String unitID, SjmFullScreenVideoAdListener listener) {
        super(activity, posId, listener);
        this.unitID = unitID;
    }
}
