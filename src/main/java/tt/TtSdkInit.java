/*
 * Initialises the TT platform by passing its tag and app id to AdPlatform.init.
 */
package tt;

import android.content.Context;

import platform.AdPlatform;

public class TtSdkInit {
    public static void init(Context context, String appId, String appKey) {
        AdPlatform.init("TT", appId);
    }
}
