/*
 * Process-wide singleton that opens H5 content as a WebView through H5ContentProvider and passes
 * activity pauses on to the WebView it opened last.
 */
package com.torrino.sjmsdk;

import android.app.Activity;
import android.webkit.WebView;

import platform.H5ContentProvider;

public class SjmSdkManager {
    private static final SjmSdkManager INSTANCE = new SjmSdkManager();
    /**
     * Only the latest WebView is kept; each playGame call replaces it.
     */
    private WebView game;

    public static SjmSdkManager instance() {
        return INSTANCE;
    }

    public void playGame(Activity activity, SjmH5ContentListener listener, SjmUser user, String adId, String posId) {
        // user must be non-null, since its userId is read here.
        game = H5ContentProvider.open(activity, adId, user.userId);
    }

    public void onPause(Activity activity) {
        if (game != null) {
            game.onPause();
        }
    }
}
