/*
 * Wraps one full-screen video ad position and hands the real work to a platform-specific adapter
 * picked from the position's config. The constructor clears the cache manager's flow record for
 * posId, reads the config and builds the first adapter through loadAdapter. showAd, loadAd and
 * getStatus forward to whichever adapter is current. Each adapter gets this object as its
 * callback, so a load failure comes back to onLoadFailed. That method records the failed unitId in
 * triedUnitIds, asks getAdConfigLunXun for another entry and loads it. A unitId that fails a
 * second time, or a lookup that yields no valid config while an error is pending, ends with the
 * error being reported.
 */
package com.torrino.sjmsdk.adapi;

import android.app.Activity;
import android.util.Log;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmFullScreenVideoAdListener;
import com.torrino.sjmsdk.adSdk.ks.KsFullScreenVideoAdapter;
import com.torrino.sjmsdk.adcore.BaseFullScreenVideoAd;
import com.torrino.sjmsdk.adcore.ConfigurableAd;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;
import com.torrino.sjmsdk.core.config.SjmSdkConfig.AdConfig;

import java.util.HashSet;

import bd.BdFullScreenVideoAdapter;
import adflow.AdCacheManager;
import com.torrino.sjmsdk.adSdk.core.AdSdkCore.SplashAdCallback;
import csjbd.CsjBdFullScreenVideoAdapter;
import gdt.GdtFullScreenVideoAdapter;
import gdt.GdtSdkInit;
import mtg.MtgFullScreenVideoAdapter;
import sig.SigFullScreenVideoAdapter;
import sigbd.SigBdFullScreenVideoAdapter;
import sjm.SjmFullScreenVideoAdapter;
import tt.TtFullScreenVideoAdapter;
import tt.TtSdkInit;
import yx.YxFullScreenVideoAdapter;

/**
 * 全屏视频广告
 */
public class FullScreenVideoAd extends BaseFullScreenVideoAd implements SplashAdCallback {

    /**
     * Unit ids that have already failed once. The whole set is passed to getAdConfigLunXun when
     * the next entry is requested, and onLoadFailed uses it to choose between retrying and
     * reporting the error.
     */
    HashSet<String> triedUnitIds;
    /**
     * Set only when a retry lookup returns no valid config while an error is pending;
     * loadNextConfig then stops instead of calling loadAd. Nothing here resets it, so once it is
     * set, no later retry loads.
     */
    boolean errorReported;
    /**
     * The adapter currently in use. A loadAdapter call with a valid config clears it before
     * choosing; it stays null when no platform branch matched, and then the forwarding methods do
     * nothing.
     */
    private BaseFullScreenVideoAd adapter;


    public FullScreenVideoAd(Activity activity, String posId, SjmFullScreenVideoAdListener sjmFullScreenVideoAdListener) {
        super(activity, posId, sjmFullScreenVideoAdListener);
        // Created before the first adapter is built, so onLoadFailed always has a set to check.
        if (triedUnitIds == null) {
            triedUnitIds = new HashSet<>();
        }
        AdCacheManager.getInstance().clearFlowRecord(posId);
        // adType comes from the base class. A null or invalid result here reaches loadAdapter with
        // no earlier error, so the generic 999999 error is reported.
        AdConfig adConfig = SjmSdkConfig.instance().getAdConfig(posId,adType);
        loadAdapter(adConfig, null);
    }

    // 处理广告单元信息的函数
    private void loadAdapter(AdConfig adConfig, SjmAdError adError) {
        // An unknown platform string builds no adapter and reports adError, or 999999.
        if (adConfig != null && adConfig.isValid()) {
            // Cleared first so that a platform string matching no branch cannot leave the adapter
            // from the previous attempt in place.
            adapter = null;
            if (adConfig.platform.equals("gdt")) {
                Log.d("test", "SjmFullScreenVideoAdApi.gdt=" + adConfig.adId);
                // The GDT SDK is initialised on every build of a GDT adapter; "gdt" and "GDT2"
                // take the same path and use the same adapter class.
                GdtSdkInit.init(getActivity(),"com.tt.sjm","YOUR_APP_KEY");
                adapter =  new GdtFullScreenVideoAdapter(getActivity(), adConfig.adId, listener);
            } else if (adConfig.platform.equals("GDT2")) {
                Log.d("test", "SjmFullScreenVideoAdApi.gdt=" + adConfig.adId);
                GdtSdkInit.init(getActivity(),"com.tt.sjm","YOUR_APP_KEY");
                adapter =  new GdtFullScreenVideoAdapter(getActivity(), adConfig.adId, listener);
            } else if (adConfig.platform.equals("ks")) {
                Log.d("test", "SjmFullScreenVideoAdApi.ks=" + adConfig.adId);
                // KS is initialised only when needInit is exactly 1; any other value skips the
                // call.
                if (adConfig.needInit == 1) {
                    AdSdkInitHelper.initKs(getActivity().getApplicationContext());
                }
                adapter =  new KsFullScreenVideoAdapter(getActivity(), adConfig.adId, listener);
            } else if (adConfig.platform.equals("TT")) {
                Log.d("test", "SjmFullScreenVideoAdApi.tt=" + adConfig.adId);
                TtSdkInit.init(getActivity(),"com.tt.sjm","YOUR_APP_KEY");
                adapter =  new TtFullScreenVideoAdapter(getActivity(), adConfig.adId, listener);
            } else if (adConfig.platform.equals("csjbd")) {
                // csjbd and the branches after it make no SDK init call here and only construct
                // their adapter.
                adapter =  new CsjBdFullScreenVideoAdapter(getActivity(), adConfig.adId,listener);
            } else if (adConfig.platform.equals("yx")) {
                Log.d("test", "SjmFullScreenVideoAdApi.yx=" + adConfig.adId);
                adapter =  new YxFullScreenVideoAdapter(getActivity(), adConfig.adId, listener);
            }else if (adConfig.platform.equals("BD")) {
                Log.d("test", "SjmFullScreenVideoAdApi.BD=" + adConfig.adId);
                adapter =  new BdFullScreenVideoAdapter(getActivity(), adConfig.adId, listener);
            }else if (adConfig.platform.equals("sigbd")) {
                Log.d("test", "SjmFullScreenVideoAdApi.sigbd=" + adConfig.adId);
                adapter =  new SigBdFullScreenVideoAdapter(getActivity(), adConfig.adId, listener);
            } else if (adConfig.platform.equals("sig")) {
                Log.d("test", "SjmFullScreenVideoAdApi.sig=" + adConfig.adId);
                adapter =  new SigFullScreenVideoAdapter(getActivity(), adConfig.adId, listener);
            }else if (adConfig.platform.equals("Sjm")) {
                Log.d("test", "SjmFullScreenVideoAdApi.Sjm=" + adConfig.adId);
                adapter =  new SjmFullScreenVideoAdapter(getActivity(), adConfig.adId, listener);
            } else if (adConfig.platform.equals("MTG")) {
                // MTG needs a second id taken from the params key unitID. It keeps its initial
                // value when params is null, and any exception while reading is swallowed.
                String unitID = "";
                try
                {
                    if (adConfig.params != null)
                    {
                        unitID = adConfig.params.optString("unitID");
                    }
                }catch (Exception e){}
                adapter = new MtgFullScreenVideoAdapter(getActivity(), adConfig.adId, unitID, listener);
            }

            // Adapters implementing ConfigurableAd receive the raw params before the common setup
            // below.
            if (adapter!= null && ConfigurableAd.class.isAssignableFrom(adapter.getClass())) {
                ((ConfigurableAd)adapter).applyConfig(adConfig.params);
            }

            if (adapter != null) {
                // setAdSource tags the adapter with platform and position, and setCallback routes
                // its failures to onLoadFailed here. Bidding is enabled only when the config's
                // bidding is exactly 1.
                adapter.setAdSource(adConfig.platform, posId);
                adapter.setCallback(this);
                adapter.setInAggregation(true);
                adapter.setBidding(adConfig.bidding == 1);
                // Extra params are optional; anything thrown while applying them is ignored, and
                // the rest of the setup stays in place.
                try {
                    if(null != adConfig.params){
                        adapter.setExtraParams(adConfig.params);
                    }
                }catch (Throwable t){

                }
            } else {
                Log.d("test", "SjmSplashAdApi.adapter == null");
                onSjmAdError(adError != null ? adError : new SjmAdError(999999, "未找到广告位"));
            }
        } else if (adError != null) {
            // 如果广告配置无效且有错误信息，则直接报告错误
            errorReported = true;
            // The error goes straight to the listener rather than through onSjmAdError, and
            // errorReported keeps loadNextConfig from loading.
            listener.onSjmAdError(adError);
            return;
        } else {
            // 如果广告配置无效且没有提供错误信息，则创建一个新的 SjmAdError
            onSjmAdError(new SjmAdError(999999, "未找到广告位"));
            return;
        }
    }

    /**
     * unitId is not used here; triedUnitIds, which onLoadFailed has already updated, is what
     * keeps retried configs from repeating.
     */
    private void loadNextConfig(final String unitId, final String platform, final SjmAdError adError) {
        // Requests another entry for this position and type, passing the tried set and the
        // platform that just failed.
        AdConfig adConfig = SjmSdkConfig.instance().getAdConfigLunXun(posId,adType, triedUnitIds, platform);
        loadAdapter(adConfig, adError);


        // Loads the replacement at once; this is skipped when the error was already reported or no
        // adapter was built.
        if (errorReported == false) {
            if (adapter != null) {
                this.loadAd();
            }
        }
    }

    /**
     * Each public call forwards to the current adapter and does nothing while none exists.
     */
    @Override
    public void showAd() {
        if(adapter != null){
            adapter.showAd();
        }
    }

    @Override
    public void loadAd() {
        if(adapter != null){
            adapter.loadAd();
        }
    }

    /**
     * Returns 1 when no adapter exists; otherwise the adapter's own status is returned.
     */
    @Override
    public int getStatus() {
        if(adapter != null){
            return adapter.getStatus();
        }
        return 1;
    }


    /**
     * Example: unit A fails, so A is added and the next config, say B, is built and loaded. If A's
     * failure is reported again, A is already in the set and the error goes to onSjmAdError.
     */
    @Override
    public void onLoadFailed(String unitId, String platform, SjmAdError adError) {
        if (!triedUnitIds.contains(unitId)) {
            triedUnitIds.add(unitId);
            loadNextConfig(unitId, platform, adError);
        } else {
            onSjmAdError(adError);
        }
    }
}
