/*
 * Robolectric tests for FullScreenVideoAd. They cover loading and then showing in a full-screen
 * dialog, falling back through no-fill platforms to one final error, and config params reaching
 * the adapter each platform builds.
 */
package com.torrino.sjmsdk.adapi;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import mtg.MtgFullScreenVideoAdapter;
import platform.AdPlatform;
import sjm.SjmFullScreenVideoAdapter;

@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoAdTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Calls calls = new Calls();

    @Test
    public void loadsThenShowsFullScreen() throws Exception {
        Calls.config("{FullScreenVideoAD: {v1: [{platform: TT, pos_id: t1}]}}");
        FullScreenVideoAd ad = new FullScreenVideoAd(activity, "v1", calls);
        ad.loadAd();
        // Loading alone moves the status to 2; showAd then moves it to 3 and fires onSjmAdShow.
        assertEquals(2, ad.getStatus());
        ad.showAd();
        assertEquals(3, ad.getStatus());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Masking the window flags with FLAG_FULLSCREEN gives a non-zero result only when the
        // dialog window asked for full screen.
        assertTrue((dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(asList("onSjmAdLoaded", "onSjmAdShow"), calls.calls);
    }

    /** Unlike the interstitial, the final error goes through the wrapper's own listener. */
    @Test
    public void lastErrorIsReportedOnce() throws Exception {
        // Both positions are marked no fill, so gdt fails first, then ks fails, and only that last
        // error reaches the listener.
        AdPlatform.setNoFill("video-empty1");
        AdPlatform.setNoFill("video-empty2");
        Calls.config("{FullScreenVideoAD: {v2: [{platform: gdt, pos_id: video-empty1}, {platform: ks, pos_id: video-empty2}]}}");
        new FullScreenVideoAd(activity, "v2", calls).loadAd();
        assertEquals(singletonList("onSjmAdError 204 no fill: ks video-empty2"), calls.calls);
    }

    @Test
    public void paramsReachTheirAdapters() throws Exception {
        // Each position id maps to one platform: MTG carries unitID m, Sjm carries load_type 2,
        // and ks asks for init_mode 1.
        Calls.config("{FullScreenVideoAD: {mtg: [{platform: MTG, pos_id: u, params: {unitID: m}}],"
                + " sjm: [{platform: Sjm, pos_id: u, params: {load_type: 2}}], ks: [{platform: ks, pos_id: u, init_mode: 1}]}}");
        assertEquals("m", ((MtgFullScreenVideoAdapter) Calls.adapterOf(new FullScreenVideoAd(activity, "mtg", calls))).unitID);
        assertEquals(2, ((SjmFullScreenVideoAdapter) Calls.adapterOf(new FullScreenVideoAd(activity, "sjm", calls))).loadType);
        // Clearing the recorded inits means the next assertion sees only the init triggered by
        // constructing the ks wrapper, without calling loadAd.
        AdPlatform.inits.clear();
        new FullScreenVideoAd(activity, "ks", calls);
        assertEquals(activity.getPackageName(), AdPlatform.inits.get("ks"));
    }
}
