/*
 * Wraps one interstitial ad position and hands the work to an adapter chosen by the platform in
 * the position's config. The constructor clears the flow record for posId, reads the config and
 * builds the first adapter in loadAdapter. showAd, loadAd, setEnabled and getStatus forward to the
 * current adapter. Each adapter calls back into onLoadFailed, which adds the failed unitId to
 * triedUnitIds, fetches another config with getAdConfigLunXun, builds its adapter, reapplies the
 * enabled state and loads it. A unitId that fails a second time is passed to onSjmAdError.
 */
package com.torrino.sjmsdk.adapi;

import android.app.Activity;
import android.util.Log;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmInterstitialAdListener;
import com.torrino.sjmsdk.adSdk.ks.KsInterstitialAdapter;
import com.torrino.sjmsdk.adcore.BaseInterstitialAd;
import com.torrino.sjmsdk.adcore.ConfigurableAd;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;
import com.torrino.sjmsdk.core.config.SjmSdkConfig.AdConfig;

import java.util.HashSet;

import bd.BdExpressInterstitialAdapter;
import bd.BdFullInterstitialAdapter;
import bd.BdHalfInterstitialAdapter;
import bd.BdInterstitialAdapter;
import adflow.AdCacheManager;
import com.torrino.sjmsdk.adSdk.core.AdSdkCore.SplashAdCallback;
import csjbd.CsjBdInterstitialAdapter;
import gdt.GdtSdkInit;
import gdt.GdtInterstitialAdapter;
import mtg.MtgInterstitialAdapter;
import sig.SigInterstitialAdapter;
import sigbd.SigBdInterstitialAdapter;
import sjm.SjmInterstitialAdapter;
import tt.TtChapinInterstitialAdapter;
import tt.TtSdkInit;
import tt.TtInterstitialAdapter;
import ww.WwImageInterstitialAdapter;
import ww.WwVideoInterstitialAdapter;
import xfly.XflyInterstitialAdapter;
import yky.YkyInterstitialAdapter;
import yx.YxInterstitialAdapter;

/**
 * 插屏广告
 */
public class InterstitialAd extends BaseInterstitialAd implements SplashAdCallback {

    /**
     * Unit ids that have failed once; it is passed to getAdConfigLunXun and decides in
     * onLoadFailed whether to retry or report.
     */
    HashSet<String> triedUnitIds;
    /**
     * Set when a retry finds no valid config while an error is pending, which stops loadNextConfig
     * from loading. It is never cleared here.
     */
    boolean errorReported;
    /**
     * The current adapter, replaced on each loadAdapter call with a valid config. All forwarding
     * methods check it for null.
     */
    private BaseInterstitialAd adapter;


    // 构造函数，接收活动、广告位 ID和广告监听器作为参数
    public InterstitialAd(Activity activity, String posId, SjmInterstitialAdListener sjmInterstitialAdListener) {
        super(activity, posId, sjmInterstitialAdListener);
        if (triedUnitIds == null) {
            triedUnitIds = new HashSet<>();
        }
        // Resets any recorded flow for this position before the first config is read.
        AdCacheManager.getInstance().clearFlowRecord(posId);
        AdConfig adConfig = SjmSdkConfig.instance().getAdConfig(posId,adType);
        // No earlier error exists at construction, so a missing or invalid config reports the
        // generic 999999 error.
        loadAdapter(adConfig, null);
    }

    // 处理广告单元信息的函数
    private void loadAdapter(AdConfig adConfig, SjmAdError adError) {
        if (adConfig != null && adConfig.isValid()) {
            // Cleared first so an unmatched platform leaves no adapter from a previous attempt.
            adapter = null;
            if (adConfig.platform.equals("gdt")) {
                Log.d("test", "sjmInterstitialAd.gdt");
                // "gdt" and "GDT2" both initialise the GDT SDK and build the same adapter class.
                GdtSdkInit.init(getActivity(), "com.tt.sjm", "YOUR_APP_KEY");
                adapter = new GdtInterstitialAdapter(getActivity(), adConfig.adId, listener);
            } else if (adConfig.platform.equals("GDT2")) {
                Log.d("test", "sjmInterstitialAd.GDT2");
                GdtSdkInit.init(getActivity(), "com.tt.sjm", "YOUR_APP_KEY");
                adapter = new GdtInterstitialAdapter(getActivity(), adConfig.adId, listener);
            } else if (adConfig.platform.equals("TT")) {
                Log.d("test", "sjmInterstitialAd.TT");
                TtSdkInit.init(getActivity(), "com.tt.sjm", "YOUR_APP_KEY");
                // The params key is_chapin picks the TT adapter. With 0, a missing key, null
                // params or a read error, TtInterstitialAdapter is built; any other value builds
                // TtChapinInterstitialAdapter.
                int ichapin = 0; // 默认为 0

                try {
                    if(null != adConfig.params){
                        ichapin = adConfig.params.getInt("is_chapin");
                    }
                }catch (Exception e){}
                if (ichapin == 0) {
                    adapter = new TtInterstitialAdapter(getActivity(), adConfig.adId, listener);
                } else {
                    adapter = new TtChapinInterstitialAdapter(getActivity(), adConfig.adId, listener);
                }
            } else if (adConfig.platform.equals("csjbd")) {
                Log.d("test", "sjmInterstitialAd.csjbd");
                adapter = new CsjBdInterstitialAdapter(getActivity(), adConfig.adId, listener);
            } else if (adConfig.platform.equals("Sjm")) {
                Log.d("test", "sjmInterstitialAd.sjm");
                adapter = new SjmInterstitialAdapter(getActivity(), adConfig.adId, listener);
                // The Sjm adapter additionally receives this position id in its sjmPosId field.
                adapter.sjmPosId = posId;
            } else if (adConfig.platform.equals("BD")) {
                Log.d("test", "sjmInterstitialAd.BD");
                // For BD the default is 4, so a missing is_chapin or null params builds the
                // express adapter. Values 1, 2 and 3 pick the plain, full and half adapters, and
                // any other value also falls back to express. For example, is_chapin 2 builds
                // BdFullInterstitialAdapter.
                int ichapin = 4;
                try {
                    if(null != adConfig.params){
                        ichapin = adConfig.params.getInt("is_chapin");
                    }
                }catch (Exception e){}


                if (ichapin == 1) {
                    adapter = new BdInterstitialAdapter(getActivity(), adConfig.adId, listener);
                } else if (ichapin == 2) {
                    adapter = new BdFullInterstitialAdapter(getActivity(), adConfig.adId, listener);
                } else if (ichapin == 3) {
                    adapter = new BdHalfInterstitialAdapter(getActivity(), adConfig.adId, listener);
                } else if (ichapin == 4) {
                    adapter = new BdExpressInterstitialAdapter(getActivity(), adConfig.adId, listener);
                } else {
                    adapter = new BdExpressInterstitialAdapter(getActivity(), adConfig.adId, listener);
                }
            }else if (adConfig.platform.equals("yx")) {
                Log.d("test", "sjmInterstitialAd.yx");
                adapter = new YxInterstitialAdapter(getActivity(), adConfig.adId, listener);
            } else if (adConfig.platform.equals("ks")) {
                Log.d("test", "sjmInterstitialAd.ks");
                // KS is initialised only when needInit is exactly 1.
                if (adConfig.needInit == 1) {
                    AdSdkInitHelper.initKs(getActivity().getApplicationContext());
                }
                adapter = new KsInterstitialAdapter(getActivity(), adConfig.adId, listener);
            } else if (adConfig.platform.equals("ww")) {
                Log.d("test", "sjmInterstitialAd.ww");
                // videoimg 1 builds the video adapter; 0, a missing key, null params or any other
                // value builds the image adapter.
                int videoimg = 0;
                try {
                    if(null != adConfig.params){
                        videoimg = adConfig.params.getInt("videoimg");
                    }
                }catch (Exception e){}
                if (videoimg == 1) {
                    adapter = new WwVideoInterstitialAdapter(getActivity(), adConfig.adId, listener);
                } else {
                    adapter = new WwImageInterstitialAdapter(getActivity(), adConfig.adId, listener);
                }
            } else if (adConfig.platform.equals("sig")) {
                Log.d("test", "sjmInterstitialAd.sig");
                // The sig SDK is initialised only when needInit is 1.
                if (adConfig.needInit == 1) {
                    AdSdkInitHelper.initSig(getActivity().getApplicationContext());
                }
                adapter = new SigInterstitialAdapter(getActivity(), adConfig.adId, listener);

            } else if (adConfig.platform.equals("sigbd")) {
                Log.d("test", "sjmInterstitialAd.sigbd");
                adapter = new SigBdInterstitialAdapter(getActivity(), adConfig.adId, listener);

            } else if (adConfig.platform.equals("xfly")) {
                Log.d("test", "sjmInterstitialAd.xfly");
                adapter = new XflyInterstitialAdapter(getActivity(), adConfig.adId, listener);
            }else if (adConfig.platform.equals("yky")) {
                Log.d("test", "sjmInterstitialAd.yky");
                // The yky SDK is initialised only when needInit is 1.
                if (adConfig.needInit == 1) {
                    AdSdkInitHelper.initYky(getActivity().getApplicationContext());
                }
                adapter = new YkyInterstitialAdapter(getActivity(), adConfig.adId, listener);
            }else if (adConfig.platform.equals("MTG")) {
                Log.d("test", "sjmInterstitialAd.MTG");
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
                adapter = new MtgInterstitialAdapter(getActivity(), adConfig.adId, unitID, listener);
            }


            // Adapters implementing ConfigurableAd receive the raw params before the common setup.
            if (adapter!= null && ConfigurableAd.class.isAssignableFrom(adapter.getClass())) {
                ((ConfigurableAd)adapter).applyConfig(adConfig.params);
            }

            if (adapter != null) {
                // The adapter is tagged with its source and the config's priority, and setCallback
                // sends its failures to onLoadFailed here. Bidding is on only when bidding is
                // exactly 1.
                adapter.setAdSource(adConfig.platform, posId);
                adapter.setPriority(adConfig.priority);
                adapter.setCallback(this);
                adapter.setInAggregation(true);
                adapter.setBidding(adConfig.bidding == 1);
                // Extra params are optional; anything thrown while applying them is ignored, and
                // the other settings stay applied.
                try {
                    if(null != adConfig.params){
                        adapter.setExtraParams(adConfig.params);
                    }
                }catch (Throwable t){

                }
            } else {
                Log.d("test", "sjmSplashAd.adapter == null");
                // Valid config but no adapter built, because no platform branch matched: a pending
                // load error is reported in preference to the generic 999999 one.
                onSjmAdError(adError != null ? adError : new SjmAdError(999999, "未找到广告位"));
            }
        } else if (adError != null) {
            // 如果广告配置无效且有错误信息，则直接报告错误
            errorReported = true;
            // The error goes through the listener of the adapter still held from the previous
            // attempt, not through onSjmAdError.
            adapter.listener.onSjmAdError(adError);
            return;
        } else {
            // 如果广告配置无效且没有提供错误信息，则创建一个新的 SjmAdError
            onSjmAdError(new SjmAdError(999999, "未找到广告位"));
            return;
        }
    }




    // 处理下一个广告单元信息的函数
    private void loadNextConfig(final String unitId, final String platform, final SjmAdError adError) {
        // Fetches another entry for this position and type, passing the tried set and the platform
        // that just failed.
        AdConfig adConfig = SjmSdkConfig.instance().getAdConfigLunXun(posId, adType, triedUnitIds, platform);
        loadAdapter(adConfig, adError);
        // The enabled state stored on this object is pushed to the freshly built adapter before it
        // loads.
        setEnabled(enabled);
        // The replacement loads at once unless the error was already reported or no adapter was
        // built.
        if (errorReported == false) {
            if (adapter != null) {
                this.loadAd();
            }
        }
    }

    /**
     * Both showAd variants forward to the current adapter and do nothing while none exists.
     */
    @Override
    public void showAd(Activity activity) {
        if(adapter != null){
            adapter.showAd(activity);
        }
    }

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

    @Override
    public void setEnabled(boolean enabled) {
        // The state is stored on this object as well as on the current adapter; loadNextConfig
        // applies it to an adapter built later.
        super.setEnabled(enabled);
        if(adapter != null){
            adapter.setEnabled(enabled);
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


    // 处理广告加载失败的回调
    @Override
    public void onLoadFailed(String unitId, String platform, SjmAdError adError) {
        // 检查尝试的广告单元 ID 列表中是否不包含该广告单元 ID
        if (!triedUnitIds.contains(unitId)) {
            // 将该广告单元 ID 添加到尝试的广告单元 ID 列表中
            triedUnitIds.add(unitId);
            // 加载下一个配置信息，使用给定的广告单元 ID、平台和错误信息
            loadNextConfig(unitId, platform, adError);
        } else {
            // 如果广告单元 ID 已经被尝试过，则直接通知广告监听器处理错误
            onSjmAdError(adError);
        }
    }
}
