/*
 * Stores unitID apart from posId; AdLoaderBase still loads with posId as the platform unit id when
 * a container is attached.
 */
package mtg;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmSplashAdListener;
import com.torrino.sjmsdk.adcore.AdLoaderBase;

public class MtgSplashAdapter extends AdLoaderBase {
    public final String unitID;

    public MtgSplashAdapter(Activity activity, SjmSplashAdListener listener, String posId, String unitID, int fetchTimeout) {
        super(activity, listener, posId, fetchTimeout);
        this.unitID = unitID;
    }
}
