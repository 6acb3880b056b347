/*
 * Passes its arguments straight to AdLoaderBase, which loads when a container is attached or
 * showNow() runs.
 */
package gdt;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmSplashAdListener;
import com.torrino.sjmsdk.adcore.AdLoaderBase;

public class GdtSplashAdapter extends AdLoaderBase {
    public GdtSplashAdapter(Activity activity, SjmSplashAdListener listener, String posId, int fetchTimeout) {
        super(activity, listener, posId, fetchTimeout);
    }
}
