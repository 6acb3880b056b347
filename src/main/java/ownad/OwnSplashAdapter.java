/*
 * Stores loadType as a public final field; loading and display come unchanged from AdLoaderBase,
 * triggered by attachContainer or showNow().
 */
package ownad;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmSplashAdListener;
import com.torrino.sjmsdk.adcore.AdLoaderBase;

public class OwnSplashAdapter extends AdLoaderBase {
    public final int loadType;

    public OwnSplashAdapter(Activity activity, SjmSplashAdListener listener, String posId, int fetchTimeout, int loadType) {
        super(activity, listener, posId, fetchTimeout);
        this.loadType = loadType;
    }
}
