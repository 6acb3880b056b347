/*
 * Full-screen video adapter that forwards activity, position id and listener unchanged to
 * BaseFullScreenVideoAd, adding no behaviour of its own.
 */
package yx;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmFullScreenVideoAdListener;
import com.torrino.sjmsdk.adcore.BaseFullScreenVideoAd;

public class YxFullScreenVideoAdapter extends BaseFullScreenVideoAd {
    public YxFullScreenVideoAdapter(Activity activity, String posId, SjmFullScreenVideoAdListener listener) {
        super(activity, posId, listener);
    }
}
