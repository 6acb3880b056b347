package platform;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the ad platforms' SDKs and their ad servers (gdt, TT, ks, BD, volice, ...), which
 * can't be had here: every platform key is served, a filled ad is a plain solid-colour view naming
 * the platform and unit. It records SDK inits and the data sent to a running voice-room ad.
 */
public final class AdPlatform {
    public interface Callback {
        void onAd(View ad);

        void onError(int code, String message);
    }

    public static final Map<String, String> inits = new HashMap<>();
    public static final List<String> sentData = new ArrayList<>();
    private static final Set<String> noFill = new HashSet<>();

    /** Records the app id an SDK was started with, by platform key. */
    public static void init(String platform, String appId) {
        inits.put(platform, appId);
    }

    /** Marks a unit as having no ad to serve. */
    public static void setNoFill(String unitId) {
        noFill.add(unitId);
    }

    public static void load(Context context, String platform, String unitId, Callback callback) {
        if (unitId == null || unitId.isEmpty()) {
            callback.onError(400, "no unit id");
        } else if (noFill.contains(unitId)) {
            callback.onError(204, "no fill: " + platform + " " + unitId);
        } else {
            TextView ad = new TextView(context);
            ad.setText(platform + " ad " + unitId);
            ad.setTextColor(Color.WHITE);
            ad.setBackgroundColor(Color.rgb(40, 90, 160));
            callback.onAd(ad);
        }
    }

    public static void sendData(String data) {
        sentData.add(data);
    }
}
