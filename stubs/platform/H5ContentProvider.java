package platform;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

/**
 * Stand-in for the H5 content (game) provider: opens a Dialog whose WebView page names the
 * content and the user, in place of the provider's pages.
 */
public final class H5ContentProvider {
    public static WebView open(Activity activity, String contentId, String userId) {
        WebView page = new WebView(activity);
        page.loadData("<h1>H5 content " + contentId + "</h1><p>user " + userId + "</p>", "text/html", "UTF-8");
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(page);
        dialog.show();
        return page;
    }
}
