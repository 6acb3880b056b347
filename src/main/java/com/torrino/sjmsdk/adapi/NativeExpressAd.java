/*
 * Wraps one native express ad position that renders into the given container, delegating to an
 * adapter chosen by the config's platform. The constructor clears the flow record, reads the
 * config and builds the first adapter in loadAdapter. loadAd, setAdSize, setEnabled and getStatus
 * forward to the current adapter, and the size and enabled state are also kept on this object. On
 * failure each adapter calls onLoadFailed, which records the unitId, fetches the next config,
 * builds its adapter, reapplies size and enabled state, and loads it unless adOk was cleared. A
 * unitId that fails twice goes to onSjmAdError.
 */
package com.torrino.sjmsdk.adapi;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmNativeExpressAdListener;
import com.torrino.sjmsdk.ad.SjmSize;
import com.torrino.sjmsdk.adSdk.ks.KsNativeExpressAdapter;
import com.torrino.sjmsdk.adcore.BaseNativeExpressAd;
import com.torrino.sjmsdk.adcore.ConfigurableAd;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;
import com.torrino.sjmsdk.core.config.SjmSdkConfig.AdConfig;

import java.util.HashSet;

import bd.BdNativeExpressAdapter;
import beizi.BeiziNativeExpressAdapter;
import adflow.AdCacheManager;
import com.torrino.sjmsdk.adSdk.core.AdSdkCore.SplashAdCallback;
import csjbd.CsjBdNativeExpressAdapter;
import gdt.GdtSdkInit;
import gdt.GdtNativeExpressAdapter;
import mtg.MtgNativeExpressAdapter;
import sigbd.SigBdNativeExpressAdapter;
import sjm.SjmNativeExpressAdapter;
import tt.TtSdkInit;
import tt.TtNativeExpressAdapter;
import ww.WwNativeExpressAdapter;
import xfly.XflyNativeExpressAdapter;
import yky.YkyNativeExpressAdapter;
import yx.YxNativeExpressAdapter;

/**
 * 原生模板广告
 */
public class NativeExpressAd extends BaseNativeExpressAd implements SplashAdCallback {

    /**
     * Unit ids that have failed once; it feeds getAdConfigLunXun and decides in onLoadFailed
     * between retrying and reporting.
     */
    HashSet<String> triedUnitIds;
    /**
     * The current adapter; each loadAdapter call with a valid config replaces it, and it is null
     * when no platform matched.
     */
    private BaseNativeExpressAd adapter;
    /**
     * Last size given to setAdSize, kept so it can be reapplied to a replacement adapter; it is
     * null until set.
     */
    SjmSize adSize;
    /**
     * Cleared when a retry lookup finds no valid config while an error is pending. loadNextConfig
     * sets it back to true at the start of each retry, so it only blocks the current one.
     */
    boolean adOk = true;

    public NativeExpressAd(Activity activity, String posId, SjmNativeExpressAdListener sjmNativeExpressAdListener, ViewGroup viewGroup) {
        super(activity, posId, sjmNativeExpressAdListener, viewGroup);
        if (triedUnitIds == null) {
            triedUnitIds = new HashSet<String>();
        }
        AdCacheManager.getInstance().clearFlowRecord(posId);
        AdConfig adConfig = SjmSdkConfig.instance().getAdConfig(posId,adType);
        // With no earlier error, a missing or invalid config reports the generic 999999 error.
        loadAdapter(adConfig, null);
    }

    // 处理广告单元信息的函数
    private void loadAdapter(AdConfig adConfig, SjmAdError adError) {
        if (adConfig != null && adConfig.isValid()) {
            // Cleared first so an unmatched platform cannot leave the previous adapter in place.
            adapter = null;
            if (adConfig.platform.equals("gdt")) {
                Log.d("test", "SjmNativeExpressAdApi.gdt=" + adConfig.adId + ",interfaceType = " + adConfig.interfaceType);
                // The GDT SDK is initialised even when interfaceType 2 then skips building the
                // adapter.
                GdtSdkInit.init(getActivity(),"com.tt.sjm","YOUR_APP_KEY");
                // With interfaceType 2, no GDT adapter is built and the error is reported below.
                if(adConfig.interfaceType != 2){
                    adapter = new GdtNativeExpressAdapter(getActivity(), adConfig.adId, listener, container);
                }
            } else if (adConfig.platform.equals("GDT2")) {
                Log.d("test", "SjmNativeExpressAdApi.GDT2=" + adConfig.adId + ",interfaceType = " + adConfig.interfaceType);
                GdtSdkInit.init(getActivity(),"com.tt.sjm","YOUR_APP_KEY");
                if(adConfig.interfaceType != 2){
                    adapter = new GdtNativeExpressAdapter(getActivity(), adConfig.adId, listener, container);
                }
            } else if (adConfig.platform.equals("ks")) {
                Log.d("test", "SjmNativeExpressAdApi.ks=" + adConfig.adId);
                if (adConfig.needInit == 1) {
                    // KS is initialised only when needInit is exactly 1.
                    AdSdkInitHelper.initKs(getActivity().getApplicationContext());
                }
                adapter = new KsNativeExpressAdapter(getActivity(), adConfig.adId, listener, container);
            } else if (adConfig.platform.equals("TT")) {
                Log.d("test", "SjmNativeExpressAdApi.tt=" + adConfig.adId);
                TtSdkInit.init(getActivity(),"com.tt.sjm","YOUR_APP_KEY");
                adapter = new TtNativeExpressAdapter(getActivity(), adConfig.adId, listener, container);
            } else if (adConfig.platform.equals("csjbd")) {
                Log.d("test", "SjmNativeExpressAdApi.csjbd=" + adConfig.adId);
                adapter = new CsjBdNativeExpressAdapter(getActivity(), adConfig.adId, listener, container);
            } else if (adConfig.platform.equals("sigbd")) {
                Log.d("test", "SjmNativeExpressAdApi.sigbd=" + adConfig.adId);
                adapter = new SigBdNativeExpressAdapter(getActivity(), adConfig.adId, listener, container);
            } else if (adConfig.platform.equals("Sjm")) {
                Log.d("test", "SjmNativeExpressAdApi.Sjm=" + adConfig.adId);
                // load_type from params is passed to the Sjm adapter; null params, a missing key
                // or a read error leave it at 0.
                int loadType = 0;
                try {
                    if (adConfig.params != null) {
                        loadType = adConfig.params.getInt("load_type");
                    }
                }catch (Exception e){}
                adapter = new SjmNativeExpressAdapter(getActivity(), adConfig.adId, listener, container, loadType);
                sjmPosId = posId;
            } else if (adConfig.platform.equals("BD")) {
                Log.d("test", "SjmNativeExpressAdApi.bd=" + adConfig.adId);
                adapter = new BdNativeExpressAdapter(getActivity(), adConfig.adId, listener, container);
            } else if (adConfig.platform.equals("ww")) {
                Log.d("test", "SjmNativeExpressAdApi.ww=" + adConfig.adId);
                adapter = new WwNativeExpressAdapter(getActivity(), adConfig.adId, listener, container);
            } else if (adConfig.platform.equals("yx")) {
                Log.d("test", "SjmNativeExpressAdApi.yx=" + adConfig.adId);
                adapter = new YxNativeExpressAdapter(getActivity(), adConfig.adId, listener, container);
            } else if (adConfig.platform.equals("MTG")) {
                // MTG gets a second id from the params key unitID. It keeps its initial value when
                // params is null, and read errors are swallowed.
                String unitID = "";
                try
                {
                    if (adConfig.params != null)
                    {
                        unitID = adConfig.params.optString("unitID");
                    }
                }catch (Exception e){}
                adapter = new MtgNativeExpressAdapter(getActivity(), adConfig.adId, unitID, listener, container);
            } else if (adConfig.platform.equals("yky")) {
                Log.d("test", "SjmNativeExpressAdApi.yky=" + adConfig.adId);
                if (adConfig.needInit == 1) {
                    // The yky SDK is initialised only when needInit is 1.
                    AdSdkInitHelper.initYky(getActivity().getApplicationContext());
                }
                adapter = new YkyNativeExpressAdapter(getActivity(), adConfig.adId, listener, container);
            } else if (adConfig.platform.equals("beizi")) {
                Log.d("test", "SjmNativeExpressAdApi.beizi=" + adConfig.adId);
                adapter = new BeiziNativeExpressAdapter(getActivity(), adConfig.adId, listener, container);
            }else if (adConfig.platform.equals("xfly")) {
                adapter = new XflyNativeExpressAdapter(getActivity(), adConfig.adId, listener, container);
            }


            // Adapters implementing ConfigurableAd receive the raw params before the common setup.
            if (adapter != null && ConfigurableAd.class.isAssignableFrom(adapter.getClass())) {
                ((ConfigurableAd)adapter).applyConfig(adConfig.params);
            }

            if (adapter != null) {
                // The adapter is tagged with source and priority, and setCallback sends its
                // failures to onLoadFailed here. Bidding is on only when bidding is exactly 1.
                adapter.setAdSource(adConfig.platform, posId);
                adapter.setPriority(adConfig.priority);
                adapter.setCallback(this);
                adapter.setInAggregation(true);
                adapter.setBidding(adConfig.bidding == 1);
                // Extra params are optional; anything thrown while applying them is ignored.
                try {
                    if(null != adConfig.params){
                        adapter.setExtraParams(adConfig.params);
                    }
                }catch (Throwable t){

                }
            } else {
                Log.d("test", "SjmNativeExpressAdApi.adapter == null");
                // Valid config but no adapter, from an unknown platform or GDT with interfaceType
                // 2: a pending load error is preferred over the generic 999999 one.
                onSjmAdError(adError != null ? adError : new SjmAdError(999999, "未找到广告位"));
            }

        } else if (adError != null) {
            Log.d("test", "SjmNativeExpressAdApi.adError != null");
            // Clearing adOk stops loadNextConfig from loading. The error goes through the listener
            // of the adapter left from the previous attempt, not through onSjmAdError.
            adOk = false;
            adapter.listener.onSjmAdError(adError);
            return;
        } else {
            onSjmAdError(new SjmAdError(999999, "未找到广告位"));
        }
    }

    private void loadNextConfig(final String unitId, final String platform, final SjmAdError adError) {
        // Reset at the start of each retry so an earlier failed lookup does not block this one.
        adOk = true;
        // Requests another entry for this position and type, passing the tried set and the
        // platform that just failed.
        AdConfig adConfig = SjmSdkConfig.instance().getAdConfigLunXun(posId, adType, triedUnitIds, platform);

        loadAdapter(adConfig, adError);

        // A fresh adapter does not know the size or enabled state set on the previous one, so
        // they are applied again before loading; otherwise it would load with no size.
        if (adSize != null) {
            setAdSize(adSize);
        }
        setEnabled(enabled);

        // Loads only when the lookup gave a usable config and an adapter was actually built.
        if (adOk == true) {
            if (adapter != null) {
                this.loadAd();
            }
        }
    }

    @Override
    public void loadAd() {
        if(adapter != null){
            adapter.loadAd();
        }
    }

    @Override
    public void setAdSize(SjmSize sjmsize) {
        // Stored even with no adapter, so a size set early reaches each later adapter through
        // loadNextConfig.
        adSize = sjmsize;
        if(adapter != null){
            adapter.setAdSize(sjmsize);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Stored as well, so that loadNextConfig applies it again to a replacement adapter.
        super.setEnabled(enabled);
        if(adapter != null){
            adapter.setEnabled(enabled);
        }
    }

    @Override
    public int getStatus() {
        if(adapter != null){
            return adapter.getStatus();
        }
        return 1;
    }

    /**
     * Example: unit A fails, so A is stored and the next config is built, given the saved size and
     * enabled state, and loaded. If A reports failure again, the error is passed on instead.
     */
    @Override
    public void onLoadFailed(String unitId, String platform, SjmAdError adError) {
        // 检查尝试的广告单元 ID 列表中是否不包含该广告单元 ID
        if (!triedUnitIds.contains(unitId)) {
            Log.d("test", "test1111");
            // 将该广告单元 ID 添加到尝试的广告单元 ID 列表中
            triedUnitIds.add(unitId);
            // 加载下一个配置信息，使用给定的广告单元 ID、平台和错误信息
            loadNextConfig(unitId, platform, adError);
        } else {
            Log.d("test", "test2222");
            // 如果广告单元 ID 已经被尝试过，则直接通知广告监听器处理错误
            onSjmAdError(adError);
        }
    }
}
