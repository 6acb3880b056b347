/*
 * Adds nothing to BaseFullScreenVideoAd: loadAd() loads the ad and showAd() opens it in a
 * full-screen Dialog.
 */
package gdt;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmFullScreenVideoAdListener;
import com.torrino.sjmsdk.adcore.BaseFullScreenVideoAd;

public class GdtFullScreenVideoAdapter extends BaseFullScreenVideoAd {
    public GdtFullScreenVideoAdapter(Activity activity, String posId, SjmFullScreenVideoAdListener listener) {
        super(activity, posId, listener);
    }
}
