/*
 * Adds nothing to BaseNativeExpressAd: on load the ad goes into the given container, so setAdSize
 * must come before the ad arrives.
 */
package gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmNativeExpressAdListener;
import com.torrino.sjmsdk.adcore.BaseNativeExpressAd;

public class GdtNativeExpressAdapter extends BaseNativeExpressAd {
    public GdtNativeExpressAdapter(Activity activity, String posId, SjmNativeExpressAdListener listener, ViewGroup container) {
        super(activity, posId, listener, container);
    }
}
