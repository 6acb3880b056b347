/*
 * Full-screen video adapter that keeps the base behaviour and also stores a load type read from
 * its JSON config params.
 */
package sjm;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmFullScreenVideoAdListener;
import com.torrino.sjmsdk.adcore.BaseFullScreenVideoAd;
import com.torrino.sjmsdk.adcore.ConfigurableAd;

import org.json.JSONObject;

public class SjmFullScreenVideoAdapter extends BaseFullScreenVideoAd implements ConfigurableAd {
    public int loadType;

    public SjmFullScreenVideoAdapter(Activity activity, String posId, SjmFullScreenVideoAdListener listener) {
        super(activity, posId, listener);
    }

    @Override
    public void applyConfig(JSONObject params) {
        // Null params give 0, and optInt also yields 0 when load_type is absent or not a number;
        // for example, {load_type: 2} sets 2.
        loadType = params == null ? 0 : params.optInt("load_type");
    }
}
