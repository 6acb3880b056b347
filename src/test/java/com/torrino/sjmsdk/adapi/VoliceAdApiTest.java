package com.torrino.sjmsdk.adapi;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import platform.AdPlatform;

/**
 * Robolectric tests for VoliceAdApi. start opens a dialog that cancels on an outside touch,
 * sendData forwards to the platform in order, and stop dismisses the dialog; the failure cases
 * report one error and do nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class VoliceAdApiTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void startShowsSendDataReachesPlatformStopDismisses() throws Exception {
        Calls.config("{VoliceAD: {r1: [{platform: volice, pos_id: v1}]}}");
        Calls calls = new Calls();
        // sentData is shared static state, so it is cleared before counting what this test sends.
        AdPlatform.sentData.clear();
        VoliceAdApi ad = new VoliceAdApi(activity, calls, "r1");
        ad.start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).isCancelableOnTouchOutside());
        // Both strings reach AdPlatform.sentData in call order before stop dismisses the dialog.
        ad.sendData("a");
        ad.sendData("b");
        ad.stop();
        assertFalse(dialog.isShowing());
        assertEquals(asList("a", "b"), AdPlatform.sentData);
        assertEquals(asList("onSjmAdLoaded", "onSjmAdShow"), calls.calls);
    }

    @Test
    public void otherPlatformMissingConfigAndNoFillGiveErrorAndDoNothing() throws Exception {
        AdPlatform.setNoFill("volice-empty");
        Calls.config("{VoliceAD: {other: [{platform: gdt, pos_id: g1}], empty: [{platform: volice, pos_id: volice-empty}]}}");
        AdPlatform.sentData.clear();
        // Each pair is a position id and its expected error: a non-volice platform gives 999997, a
        // missing config gives 999999, and a no-fill volice entry gives 204.
        for (String[] posIdAndError : new String[][] {{"other", "999997 Platform not support..."},
                {"missing", "999999 未找到广告位"}, {"empty", "204 no fill: volice volice-empty"}}) {
            Calls calls = new Calls();
            VoliceAdApi ad = new VoliceAdApi(activity, calls, posIdAndError[0]);
            ad.start();
            ad.sendData("x");
            ad.stop();
            assertEquals(singletonList("onSjmAdError " + posIdAndError[1]), calls.calls);
        }
        // After all three failures no dialog was ever opened and no data was sent, so start,
        // sendData and stop did nothing.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(AdPlatform.sentData.isEmpty());
    }
}
