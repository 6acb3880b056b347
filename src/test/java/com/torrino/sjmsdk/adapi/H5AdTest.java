/*
 * Robolectric tests for H5Ad. Construction logs a start event and opens a dialog whose WebView
 * page embeds the position and user ids, and onPause pauses that page; a missing config shows a
 * toast instead.
 */
package com.torrino.sjmsdk.adapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.torrino.sjmsdk.SjmH5ContentListener;
import com.torrino.sjmsdk.SjmUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import platform.StatServer;

@RunWith(RobolectricTestRunner.class)
public class H5AdTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final SjmH5ContentListener listener = new SjmH5ContentListener() {
    };

    @Test
    public void reportsStartThenOpensContentForUserAndPausesIt() throws Exception {
        Calls.config("{H5AD: {h1: [{platform: H5AD, pos_id: game7}]}}");
        H5Ad ad = new H5Ad(activity, new SjmUser("user42"), listener, "h1");
        // Takes the newest StatServer event, which construction must have recorded, and joins four
        // of its fields into one string for a single comparison.
        Map<String, String> event = StatServer.events.get(StatServer.events.size() - 1);
        assertEquals("Event_Start onSjmAdStart H5AD h1", event.get("event") + " " + event.get("eventName") + " "
                + event.get("platform") + " " + event.get("posId"));
        // The dialog's content view holds the WebView as its first child, and the HTML handed to
        // loadData is read back from its shadow.
        WebView page = (WebView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        String html = shadowOf(page).getLastLoadData().data;
        assertTrue(html, html.contains("game7") && html.contains("user42"));
        ad.onPause();
        assertTrue(shadowOf(page).wasOnPauseCalled());
    }

    @Test
    public void missingConfigToastsAndOpensNothing() throws Exception {
        Calls.config("{}");
        new H5Ad(activity, new SjmUser("user42"), listener, "h2");
        // This is the same fixed text that the other wrappers report as error 999999 for an
        // unknown position; no dialog is created.
        assertEquals("未找到广告位", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
