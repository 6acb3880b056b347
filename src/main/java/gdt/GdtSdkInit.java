/*
 * Starts the gdt platform through AdPlatform.init, keyed by the given app id.
 */
package gdt;

import android.content.Context;

import platform.AdPlatform;

public class GdtSdkInit {
    public static void init(Context context, String appId, String appKey) {
        AdPlatform.init("gdt", appId);
    }
}
