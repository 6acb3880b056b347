package com.torrino.sjmsdk.adapi;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.torrino.sjmsdk.ad.SjmSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adflow.AdCacheManager;
import mtg.MtgNativeExpressAdapter;
import platform.AdPlatform;
import sjm.SjmNativeExpressAdapter;

/**
 * Robolectric tests for NativeExpressAd. loadAd places the ad view in the given container at the
 * size set beforehand, fallback keeps that size, a disabled ad stays out, and params or
 * interface_type decide which adapter is built.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeExpressAdTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * JUnit builds a new test instance for each method, so each test gets an empty container.
     */
    private final FrameLayout container = new FrameLayout(activity);
    private final Calls calls = new Calls();

    /**
     * Checks the first child's layout params against the expected size, plus the loaded-then-shown
     * callback order.
     */
    private void assertShownAt(int width, int height) {
        View ad = container.getChildAt(0);
        assertEquals(width, ad.getLayoutParams().width);
        assertEquals(height, ad.getLayoutParams().height);
        assertEquals(asList("onSjmAdLoaded", "onSjmAdShow"), calls.calls);
    }

    @Test
    public void adGoesIntoContainerAtTheSetSize() throws Exception {
        Calls.config("{NativeExpressAD: {n1: [{platform: gdt, pos_id: g1}]}}");
        NativeExpressAd ad = new NativeExpressAd(activity, "n1", calls, container);
        ad.setAdSize(new SjmSize(320, 180));
        // No showAd call is made: loading alone puts the ad in the container and moves the status
        // to 3.
        ad.loadAd();
        assertShownAt(320, 180);
        assertEquals(3, ad.getStatus());
    }

    @Test
    public void fallbackKeepsTheSize() throws Exception {
        AdPlatform.setNoFill("native-empty");
        // The TT no-fill makes the flow move to ks k2, which must still get the 300 by 100 size
        // set before loading.
        Calls.config("{NativeExpressAD: {n2: [{platform: TT, pos_id: native-empty}, {platform: ks, pos_id: k2}]}}");
        NativeExpressAd ad = new NativeExpressAd(activity, "n2", calls, container);
        ad.setAdSize(new SjmSize(300, 100));
        ad.loadAd();
        assertShownAt(300, 100);
    }

    @Test
    public void fallbackThatBuildsNoAdapterEndsWithTheLastError() throws Exception {
        AdPlatform.setNoFill("native-none");
        // The gdt entry with interface_type 2 builds no adapter, so the flow stops and TT's
        // no-fill error is the one reported; the record lists only native-none.
        Calls.config("{NativeExpressAD: {n4: [{platform: TT, pos_id: native-none}, {platform: gdt, pos_id: g4, interface_type: 2}]}}");
        new NativeExpressAd(activity, "n4", calls, container).loadAd();
        assertEquals(singletonList("onSjmAdError 204 no fill: TT native-none"), calls.calls);
        assertEquals(singletonList("native-none"), AdCacheManager.getInstance().getFlowRecord("n4"));
    }

    @Test
    public void disabledAdStaysOutOfContainer() throws Exception {
        Calls.config("{NativeExpressAD: {n3: [{platform: gdt, pos_id: g3}]}}");
        NativeExpressAd ad = new NativeExpressAd(activity, "n3", calls, container);
        ad.setAdSize(new SjmSize(320, 180));
        // Disabled before loading, the ad loads to status 2 but is never added to the container.
        ad.setEnabled(false);
        ad.loadAd();
        assertEquals(0, container.getChildCount());
        assertEquals(2, ad.getStatus());
    }

    @Test
    public void paramsReachTheirAdapters() throws Exception {
        Calls.config("{NativeExpressAD: {gdt: [{platform: gdt, pos_id: u, interface_type: 2}],"
                + " mtg: [{platform: MTG, pos_id: u, params: {unitID: m}}], sjm: [{platform: Sjm, pos_id: u, params: {load_type: 2}}]}}");
        // With interface_type 2, the gdt wrapper's adapter field stays null.
        assertNull(Calls.adapterOf(new NativeExpressAd(activity, "gdt", calls, container)));
        assertEquals("m", ((MtgNativeExpressAdapter) Calls.adapterOf(new NativeExpressAd(activity, "mtg", calls, container))).unitID);
        assertEquals(2, ((SjmNativeExpressAdapter) Calls.adapterOf(new NativeExpressAd(activity, "sjm", calls, container))).loadType);
    }
}
