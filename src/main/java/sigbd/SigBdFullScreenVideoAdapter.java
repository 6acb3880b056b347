/*
 * Full-screen video adapter that passes activity, position id and listener unchanged to
 * BaseFullScreenVideoAd and adds no behaviour of its own.
 */
package sigbd;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmFullScreenVideoAdListener;
import com.torrino.sjmsdk.adcore.BaseFullScreenVideoAd;

public class SigBdFullScreenVideoAdapter extends BaseFullScreenVideoAd {
    public SigBdFullScreenVideoAdapter(Activity activity, String posId, SjmFullScreenVideoAdListener listener) {
        super(activity, posId, listener);
    }
}
