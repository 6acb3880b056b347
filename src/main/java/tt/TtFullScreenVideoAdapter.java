/*
 * Full-screen video adapter that forwards activity, position id and listener unchanged to
 * BaseFullScreenVideoAd, adding no behaviour of its own.
 */
package tt;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmFullScreenVideoAdListener;
import com.torrino.sjmsdk.adcore.BaseFullScreenVideoAd;

public class TtFullScreenVideoAdapter extends BaseFullScreenVideoAd {
    public TtFullScreenVideoAdapter(Activity activity, String posId, SjmFullScreenVideoAdListener listener) {
        super(activity, posId, listener);
    }
}
