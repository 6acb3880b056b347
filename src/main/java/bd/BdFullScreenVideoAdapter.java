/*
 * Adds nothing to BaseFullScreenVideoAd: loadAd() loads the ad and showAd() opens it in a
 * full-screen Dialog.
 */
package bd;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmFullScreenVideoAdListener;
import com.torrino.sjmsdk.adcore.BaseFullScreenVideoAd;

public class BdFullScreenVideoAdapter extends BaseFullScreenVideoAd {
    public BdFullScreenVideoAdapter(Activity activity, String posId, SjmFullScreenVideoAdListener listener) {
        super(activity, posId, listener);
    }
}
