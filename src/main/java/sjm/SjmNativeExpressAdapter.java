/*
 * Native express adapter that takes its load type as a constructor argument instead of from
 * config, fixing it for the adapter's lifetime.
 */
package sjm;

import android.app.Activity;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmNativeExpressAdListener;
import com.torrino.sjmsdk.adcore.BaseNativeExpressAd;

public class SjmNativeExpressAdapter extends BaseNativeExpressAd {
    public final int loadType;

    public SjmNativeExpressAdapter(Activity activity, String posId, SjmNativeExpressAdListener listener, ViewGroup container, int loadType) {
        super(activity, posId, listener, container);
        this.loadType = loadType;
    }
}
