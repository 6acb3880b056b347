/*
 * Stores unitID apart from posId; BaseNativeExpressAd still loads with posId as the platform unit
 * id and places the ad in the container.
 */
package mtg;

import android.app.Activity;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmNativeExpressAdListener;
import com.torrino.sjmsdk.adcore.BaseNativeExpressAd;

public class MtgNativeExpressAdapter extends BaseNativeExpressAd {
    public final String unitID;

    public MtgNativeExpressAdapter(Activity activity, String posId, String unitID, SjmNativeExpressAdListener listener, ViewGroup container) {
        super(activity, posId, listener, container);
        this.unitID = unitID;
    }
}
