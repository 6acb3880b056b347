/*
 * Native express adapter that forwards activity, position id, listener and host container
 * unchanged to BaseNativeExpressAd, adding no behaviour.
 */
package tt;

import android.app.Activity;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmNativeExpressAdListener;
import com.torrino.sjmsdk.adcore.BaseNativeExpressAd;

public class TtNativeExpressAdapter extends BaseNativeExpressAd {
    public TtNativeExpressAdapter(Activity activity, String posId, SjmNativeExpressAdListener listener, ViewGroup container) {
        super(activity, posId, listener, container);
    }
}
