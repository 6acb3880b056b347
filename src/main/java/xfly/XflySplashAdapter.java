/*
 * Splash adapter that passes activity, listener, position id and fetch timeout straight to
 * AdLoaderBase and adds nothing else.
 */
package xfly;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmSplashAdListener;
import com.torrino.sjmsdk.adcore.AdLoaderBase;

public class XflySplashAdapter extends AdLoaderBase {
    public XflySplashAdapter(Activity activity, SjmSplashAdListener listener, String posId, int fetchTimeout) {
        super(activity, listener, posId, fetchTimeout);
    }
}
