/*
 * Splash adapter that hands activity, listener, position id and fetch timeout unchanged to
 * AdLoaderBase, adding nothing.
 */
package yky;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmSplashAdListener;
import com.torrino.sjmsdk.adcore.AdLoaderBase;

public class YkySplashAdapter extends AdLoaderBase {
    public YkySplashAdapter(Activity activity, SjmSplashAdListener listener, String posId, int fetchTimeout) {
        super(activity, listener, posId, fetchTimeout);
    }
}
