package com.torrino.sjmsdk.adapi;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torrino.sjmsdk.adSdk.ks.KsNativeSplashAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adflow.AdCacheManager;
import mtg.MtgSplashAdapter;
import ownad.OwnSplashAdapter;
import platform.AdPlatform;

/**
 * Robolectric tests for SplashAdApi. They cover a fill from the first platform and no-fill
 * fallback through both attachContainer and setContainer plus showNow. They also check that the
 * final error is reported once, that missing, invalid or unhandled config gives 999999, and that
 * config reaches the adapters built.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdApiTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Calls calls = new Calls();

    /**
     * The test platforms render a TextView as the first child, whose text reads as the platform,
     * "ad" and the pos_id; for example, "gdt ad g1".
     */
    private static String shown(FrameLayout container) {
        return ((TextView) container.getChildAt(0)).getText().toString();
    }

    @Test
    public void firstPlatformShowsInContainer() throws Exception {
        Calls.config("{SplashAD: {p1: [{platform: gdt, pos_id: g1}, {platform: TT, pos_id: t1}]}}");
        FrameLayout container = new FrameLayout(activity);
        // attachContainer on its own loads and shows, and because gdt fills, its ad is the one
        // displayed.
        new SplashAdApi(activity, calls, "p1", 3000).attachContainer(container);
        assertEquals("gdt ad g1", shown(container));
        assertEquals(asList("onSjmAdLoaded", "onSjmAdShow"), calls.calls);
    }

    @Test
    public void noFillFallsBackToNextPlatformOnBothWaysOfShowing() throws Exception {
        AdPlatform.setNoFill("splash-empty");
        Calls.config("{SplashAD: {p2: [{platform: gdt, pos_id: splash-empty}, {platform: TT, pos_id: t2}]}}");
        FrameLayout attached = new FrameLayout(activity);
        // Two wrappers for p2 share one listener, so its list holds both load-and-show pairs; each
        // falls from gdt splash-empty to TT t2.
        new SplashAdApi(activity, calls, "p2", 3000).attachContainer(attached);
        FrameLayout set = new FrameLayout(activity);
        SplashAdApi showNow = new SplashAdApi(activity, calls, "p2", 3000);
        showNow.setContainer(set);
        showNow.showNow();
        assertEquals("TT ad t2", shown(attached));
        assertEquals("TT ad t2", shown(set));
        assertEquals(asList("onSjmAdLoaded", "onSjmAdShow", "onSjmAdLoaded", "onSjmAdShow"), calls.calls);
        // After both runs, the flow record for p2 holds just the two ids tried, in order.
        assertEquals(asList("splash-empty", "t2"), AdCacheManager.getInstance().getFlowRecord("p2"));
    }

    @Test
    public void lastErrorIsReportedOnceAndMissingInvalidOrUnhandledConfigGives999999() throws Exception {
        AdPlatform.setNoFill("splash-none1");
        AdPlatform.setNoFill("splash-none2");
        Calls.config("{SplashAD: {p3: [{platform: gdt, pos_id: splash-none1}, {platform: ks, pos_id: splash-none2}],"
                + " p4: [{platform: gdt, pos_id: splash-none1}, {platform: nope, pos_id: n}],"
                + " invalid: [{platform: gdt}], unhandled: [{platform: nope, pos_id: n}]}}");
        FrameLayout container = new FrameLayout(activity);
        // Both p3 entries are no fill, so only ks's error is reported and nothing is added to the
        // container.
        new SplashAdApi(activity, calls, "p3", 3000).attachContainer(container);
        assertEquals(singletonList("onSjmAdError 204 no fill: ks splash-none2"), calls.calls);
        assertEquals(0, container.getChildCount());
        Calls unhandledNext = new Calls();
        // In p4 the second entry names an unhandled platform, so the flow ends on gdt's error with
        // only splash-none1 recorded.
        new SplashAdApi(activity, unhandledNext, "p4", 3000).attachContainer(container);
        assertEquals(singletonList("onSjmAdError 204 no fill: gdt splash-none1"), unhandledNext.calls);
        assertEquals(singletonList("splash-none1"), AdCacheManager.getInstance().getFlowRecord("p4"));
        // A missing position, an entry without pos_id and an entry whose only platform is
        // unhandled all fail in the constructor with 999999.
        for (String posId : asList("missing", "invalid", "unhandled")) {
            Calls missing = new Calls();
            new SplashAdApi(activity, missing, posId, 3000);
            assertEquals(singletonList("onSjmAdError 999999 未找到广告位"), missing.calls);
        }
    }

    @Test
    public void paramsReachTheirAdapters() throws Exception {
        // A fetch timeout of 0 is passed because only construction matters here. ks with
        // splash_native 1 gives KsNativeSplashAdapter, Sjm maps to OwnSplashAdapter, and MTG maps
        // to MtgSplashAdapter.
        Calls.config("{SplashAD: {ks: [{platform: ks, pos_id: k, init_mode: 1, params: {splash_native: 1}}],"
                + " sig: [{platform: sig, pos_id: s, init_mode: 1}], yky: [{platform: yky, pos_id: y, init_mode: 1}],"
                + " own: [{platform: Sjm, pos_id: o, params: {load_type: 2}}], mtg: [{platform: MTG, pos_id: m, params: {unitID: u}}]}}");
        AdPlatform.inits.clear();
        assertTrue(Calls.adapterOf(new SplashAdApi(activity, calls, "ks", 0)) instanceof KsNativeSplashAdapter);
        new SplashAdApi(activity, calls, "sig", 0);
        new SplashAdApi(activity, calls, "yky", 0);
        // With init_mode 1, constructing each of ks, sig and yky initialises its platform with the
        // app's package name.
        for (String platform : asList("ks", "sig", "yky")) {
            assertEquals(activity.getPackageName(), AdPlatform.inits.get(platform));
        }
        assertEquals(2, ((OwnSplashAdapter) Calls.adapterOf(new SplashAdApi(activity, calls, "own", 0))).loadType);
        assertEquals("u", ((MtgSplashAdapter) Calls.adapterOf(new SplashAdApi(activity, calls, "mtg", 0))).unitID);
    }
}
