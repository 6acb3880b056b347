package com.torrino.sjmsdk.adapi;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import adflow.AdCacheManager;
import bd.BdExpressInterstitialAdapter;
import bd.BdHalfInterstitialAdapter;
import mtg.MtgInterstitialAdapter;
import platform.AdPlatform;
import sjm.SjmInterstitialAdapter;
import tt.TtChapinInterstitialAdapter;
import ww.WwImageInterstitialAdapter;
import ww.WwVideoInterstitialAdapter;

/**
 * Robolectric tests for InterstitialAd. They cover the status steps through load and show, the
 * enabled switch, no-fill fallback and its flow record, the 999999 error for unknown positions,
 * and which adapter class the platform and params select.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Calls calls = new Calls();

    @Test
    public void loadsThenShowsInDialog() throws Exception {
        Calls.config("{InterstitialAD: {i1: [{platform: gdt, pos_id: g1}]}}");
        InterstitialAd ad = new InterstitialAd(activity, "i1", calls);
        // The status is 1 straight after construction, before any load.
        assertEquals(1, ad.getStatus());
        ad.loadAd();
        assertEquals(2, ad.getStatus());
        ad.showAd();
        assertEquals(3, ad.getStatus());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(asList("onSjmAdLoaded", "onSjmAdShow"), calls.calls);
    }

    @Test
    public void disabledAdIsNotShown() throws Exception {
        Calls.config("{InterstitialAD: {i2: [{platform: gdt, pos_id: g2}]}}");
        InterstitialAd ad = new InterstitialAd(activity, "i2", calls);
        // Disabling still lets the ad load, reporting onSjmAdLoaded and status 2, but
        // showAd(activity) then opens no dialog and leaves the status unchanged.
        ad.setEnabled(false);
        ad.loadAd();
        ad.showAd(activity);
        assertEquals(2, ad.getStatus());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(singletonList("onSjmAdLoaded"), calls.calls);
    }

    @Test
    public void noFillFallsBackThenLastErrorIsReportedOnce() throws Exception {
        AdPlatform.setNoFill("inter-empty1");
        AdPlatform.setNoFill("inter-empty2");
        // i3 falls from a no-fill gdt entry to TT t3, which fills; i4 pairs two no-fill entries,
        // gdt and then BD.
        Calls.config("{InterstitialAD: {i3: [{platform: gdt, pos_id: inter-empty1}, {platform: TT, pos_id: t3}],"
                + " i4: [{platform: gdt, pos_id: inter-empty1}, {platform: BD, pos_id: inter-empty2}]}}");
        InterstitialAd ad = new InterstitialAd(activity, "i3", calls);
        ad.loadAd();
        ad.showAd();
        assertEquals(asList("onSjmAdLoaded", "onSjmAdShow"), calls.calls);
        // The flow record keeps the pos_id of every entry tried for i3, in order.
        assertEquals(asList("inter-empty1", "t3"), AdCacheManager.getInstance().getFlowRecord("i3"));
        Calls failed = new Calls();
        new InterstitialAd(activity, "i4", failed).loadAd();
        // Only the last platform's error reaches the listener; the gdt failure before it is not
        // reported.
        assertEquals(singletonList("onSjmAdError 204 no fill: BD inter-empty2"), failed.calls);
        Calls missing = new Calls();
        // An unknown position fails in the constructor itself, without loadAd.
        new InterstitialAd(activity, "missing", missing);
        assertEquals(singletonList("onSjmAdError 999999 未找到广告位"), missing.calls);
    }

    @Test
    public void paramsPickTheAdapter() throws Exception {
        // Selection by params: TT with is_chapin 1 gives TtChapinInterstitialAdapter, BD with
        // is_chapin 3 gives BdHalfInterstitialAdapter, BD without params gives
        // BdExpressInterstitialAdapter, ww with videoimg 1 gives WwVideoInterstitialAdapter, and
        // ww without params gives WwImageInterstitialAdapter.
        Calls.config("{InterstitialAD: {a: [{platform: TT, pos_id: u, params: {is_chapin: 1}}],"
                + " b: [{platform: BD, pos_id: u, params: {is_chapin: 3}}], c: [{platform: BD, pos_id: u}],"
                + " d: [{platform: ww, pos_id: u, params: {videoimg: 1}}], e: [{platform: ww, pos_id: u}],"
                + " mtg: [{platform: MTG, pos_id: u, params: {unitID: m}}], sjm: [{platform: Sjm, pos_id: u, params: {load_type: 2}}]}}");
        assertEquals(asList(TtChapinInterstitialAdapter.class, BdHalfInterstitialAdapter.class, BdExpressInterstitialAdapter.class,
                WwVideoInterstitialAdapter.class, WwImageInterstitialAdapter.class), asList(
                adapterClass("a"), adapterClass("b"), adapterClass("c"), adapterClass("d"), adapterClass("e")));
        // MTG's unitID and Sjm's load_type end up as fields on the adapters that are built.
        assertEquals("m", ((MtgInterstitialAdapter) Calls.adapterOf(new InterstitialAd(activity, "mtg", calls))).unitID);
        assertEquals(2, ((SjmInterstitialAdapter) Calls.adapterOf(new InterstitialAd(activity, "sjm", calls))).loadType);
    }

    /**
     * Builds a fresh wrapper on each call and returns the runtime class of its adapter field, so a
     * null adapter would throw here.
     */
    private Class<?> adapterClass(String posId) throws Exception {
        return Calls.adapterOf(new InterstitialAd(activity, posId, calls)).getClass();
    }
}
