/*
 * Resolves a splash position id to a platform config, builds the matching adapter and forwards
 * container and show calls to it. The constructor clears the flow record for posId and loads the
 * first config. Adapter failures come back through onAdError, which records the unit id and loads
 * a replacement config. The saved container and any earlier show request are then replayed onto
 * the new adapter, so the caller never deals with the switch. The adapter field is overwritten on
 * each fallback, and every forwarding method checks it for null.
 */
package com.torrino.sjmsdk.adapi;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmSplashAdListener;
import com.torrino.sjmsdk.adSdk.core.AdCallbacks;
import com.torrino.sjmsdk.adSdk.ks.KsNativeSplashAdapter;
import com.torrino.sjmsdk.adSdk.ks.KsSplashAdapter;
import com.torrino.sjmsdk.adcore.AdLoaderBase;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import adflow.AdCacheManager;
import bd.BdSplashAdapter;
import beizi.BeiziSplashAdapter;
import csjbd.CsjBdSplashAdapter;
import gdt.GdtSdkInit;
import gdt.GdtSplashAdapter;
import mtg.MtgSplashAdapter;
import ownad.OwnSplashAdapter;
import sig.SigSplashAdapter;
import sigbd.SigBdSplashAdapter;
import tt.TtSdkInit;
import tt.TtSplashAdapter;
import ww.WwSplashAdapter;
import xfly.XflySplashAdapter;
import yky.YkySplashAdapter;
import yx.YxSplashAdapter;

import java.util.HashSet;

/**
 * Splash loader that picks one platform adapter per config and, when that adapter reports an
 * error, asks the config for another platform whose unit id is not yet in triedUnitIds.
 */
public class SplashAdApi extends AdLoaderBase implements AdCallbacks.SplashAdCallback {

	//输出的日志的 Tag.
	private static final String TAG = "n";
	/**
	 * Saved by setContainer and attachContainer so that a fallback adapter gets the same
	 * container. It is null until the caller sets it.
	 */
	ViewGroup adContainer;

	/**
	 * Set only when a fallback finds no valid config, which stops loadNextPlatform from
	 * configuring an adapter. Nothing after the constructor clears it.
	 */
	boolean failed = false;
	/**
	 * Records that showNow was called, so loadNextPlatform calls showNow on the replacement
	 * adapter instead of only attaching the container.
	 */
	private boolean forceShow = false;

	/**
	 * Unit ids of failed attempts; it lives for the whole object, so fallback never returns to a
	 * platform already marked here.
	 */
	HashSet<String> triedUnitIds;
	/**
	 * Reset to null at the start of each valid load. It stays null when no platform branch
	 * matches.
	 */
	private AdLoaderBase adapter;

	public SplashAdApi(Activity activity, SjmSplashAdListener sjmListener, String posId, int fetchTimeout) {
		super(activity, sjmListener, posId, fetchTimeout);

		// triedUnitIds has no initializer, so this check is always true and the set is created
		// here.
		if (triedUnitIds==null) {
			triedUnitIds = new HashSet<>();//这里创建的好处时，万一请求不到广告，会轮询其它联盟，就不会轮询完后再次又从首家开始
		}
		failed = false;
		forceShow = false;
		AdCacheManager.getInstance().clearFlowRecord(posId);//先清除缓存池的请求流水号

		SjmSdkConfig.AdConfig adConfig;
		adConfig = SjmSdkConfig.instance().getAdConfig(posId, "SplashAD");
		adContainer = null;
		// A null adError marks the first attempt, so a failure here reports the generic 999999
		// error.
		loadAd(adConfig,null);
	}

	/**
	 * Builds and configures the adapter for adConfig. The adError argument is non-null only on a
	 * fallback call. If no branch matches, no adapter is built and that error, or 999999, is
	 * reported.
	 */
	private void loadAd(SjmSdkConfig.AdConfig adConfig,SjmAdError adError){
		Log.d("test", adConfig==null?"sjmSplashAd.adConfig == null":("sjmSplashAd.adConfig != null+"+",,adConfig.isValid()="+adConfig.isValid()));
		if (adConfig!=null&&adConfig.isValid()){
			Log.i(TAG,adConfig.platform);
			Log.i(TAG,adConfig.platformPosId);
			adapter = null;
			// Platform keys are compared case-sensitively, so "gdt" and "GDT2" are separate keys
			// that build the same adapter.
			if (adConfig.platform.equals("gdt")) {
				Log.d("test", "sjmSplashAd.gdt");
				GdtSdkInit.init(getActivity(), "com.tt.sjm", "YOUR_APP_KEY");
				adapter = new GdtSplashAdapter(getActivity(), splashListener, adConfig.platformPosId, fetchTimeout);

			}else if (adConfig.platform.equals("GDT2")) {
				Log.d("test", "sjmSplashAd.GDT2");
				GdtSdkInit.init(getActivity(), "com.tt.sjm", "YOUR_APP_KEY");
				adapter = new GdtSplashAdapter(getActivity(), splashListener, adConfig.platformPosId, fetchTimeout);

			}
			else if (adConfig.platform.equals("TT")) {
				Log.d("test", "sjmSplashAd.TT");
				TtSdkInit.init(getActivity(), "com.tt.sjm", "YOUR_APP_KEY");
				adapter = new TtSplashAdapter(getActivity(), splashListener, adConfig.platformPosId, fetchTimeout);

			} else if (adConfig.platform.equals("csjbd")) {
				Log.d("test", "sjmSplashAd.csjbd");
				TtSdkInit.init(getActivity(), "com.tt.sjm", "YOUR_APP_KEY");
				adapter = new CsjBdSplashAdapter(getActivity(), splashListener, adConfig.platformPosId, fetchTimeout);

			} else if (adConfig.platform.equals("yx")) {
				Log.d("test", "sjmSplashAd.yx" + adConfig.platformPosId);
				adapter = new YxSplashAdapter(getActivity(), splashListener, adConfig.platformPosId, fetchTimeout);

			} else if (adConfig.platform.equals("ks")) {
				Log.d("test", "sjmSplashAd.ks");
				// The SDK is initialized here only when initMode is 1. Any other value skips the
				// init call.
				if (adConfig.initMode==1) {
					AdSdkInitHelper.initKs(getActivity().getApplicationContext());
				}
				int isNative = 0;
                // A missing params object or any exception while reading splash_native leaves 0,
                // which selects KsSplashAdapter. Any non-zero value, such as 1 or 2, selects the
                // native adapter.
                try {
					if (adConfig.params!=null) {
						isNative = adConfig.params.getInt("splash_native");//是否启用原生
					}
                } catch (Exception e) {
					isNative = 0;
                }

				if (isNative==0){
					adapter = new KsSplashAdapter(getActivity(), splashListener, adConfig.platformPosId, fetchTimeout);
				}else{
					adapter = new KsNativeSplashAdapter(getActivity(), splashListener, adConfig.platformPosId, fetchTimeout);//启用原生
				}

			} else if (adConfig.platform.equals("Sjm")) {
				// load_type defaults to 0 when params is absent or the read throws. It is passed
				// as the extra constructor argument.
				int loadType = 0;
				Log.d("test", "sjmSplashAd.sjm");
				try {
						if (adConfig.params!=null) {
							loadType = adConfig.params.getInt("load_type");
						}
				} catch (Exception e) {
					loadType = 0;
				}
				adapter = new OwnSplashAdapter(getActivity(), splashListener, adConfig.platformPosId, fetchTimeout,loadType);

			} else if (adConfig.platform.equals("BD")) {
				Log.d("test", "sjmSplashAd.bd");
				adapter = new BdSplashAdapter(getActivity(), splashListener, adConfig.platformPosId, fetchTimeout);

			} else if (adConfig.platform.equals("MTG")) {
				Log.d("test", "sjmSplashAd.MTG");
				// unitID defaults to "" on a missing key or any exception. It is passed alongside
				// platformPosId.
				String unitID = "";
				try {
					if (adConfig.params!=null) {
						unitID = adConfig.params.getString("unitID");
					}
				} catch (Exception e) {
					unitID = "";
				}
				adapter = new MtgSplashAdapter(getActivity(), splashListener, adConfig.platformPosId,unitID, fetchTimeout);

			}else if (adConfig.platform.equals("ww")){
				adapter = new WwSplashAdapter(getActivity(), splashListener, adConfig.platformPosId, fetchTimeout);

			}else if (adConfig.platform.equals("sig")){
				if (adConfig.initMode==1) {
					AdSdkInitHelper.initSig(getActivity().getApplicationContext());
				}
				adapter = new SigSplashAdapter(getActivity(), splashListener, adConfig.platformPosId, fetchTimeout);

			}else if (adConfig.platform.equals("sigbd")){
				if (adConfig.initMode==1) {
					AdSdkInitHelper.initSig(getActivity().getApplicationContext());
				}
				adapter = new SigBdSplashAdapter(getActivity(), splashListener, adConfig.platformPosId, fetchTimeout);

			}else if (adConfig.platform.equals("yky")){
				if (adConfig.initMode==1) {
					AdSdkInitHelper.initYky(getActivity().getApplicationContext());
				}
				adapter = new YkySplashAdapter(getActivity(), splashListener, adConfig.platformPosId, fetchTimeout);

			}else if (adConfig.platform.equals("beizi")){
				adapter = new BeiziSplashAdapter(getActivity(), splashListener, adConfig.platformPosId, fetchTimeout);

			}else if (adConfig.platform.equals("xfly")){
				adapter = new XflySplashAdapter(getActivity(), splashListener, adConfig.platformPosId, fetchTimeout);

			}

			// All configuration happens here, before any container or show call is forwarded.
			// setErrorCallback(this) is what routes failures into onAdError.
			if (adapter != null) {
				adapter.setAdTag(adConfig.adTag);
				adapter.setPlatformInfo(adConfig.platform,posId);
				adapter.setErrorCallback(this);//回调，用于请求失败时，再请下一个
				adapter.setDefaultStyle(true);//设置默认广告样式
				// Any non-zero optionFlag enables the option. For example, 0 gives false and 2
				// gives true.
				adapter.setOptionEnabled(adConfig.optionFlag==0?false:true);
				//竞价赋值
				if (adapter.isBidding()) {
					adapter.setDefaultPrice(adConfig.defaultPrice);//默认竞价赋值
					adapter.setMinPrice(adConfig.minPrice);
					adapter.setMaxPrice(adConfig.maxPrice);
				}
				adapter.setSimpleMode(adConfig.simpleMode==1);//是否极简模式
				// A Throwable from setExtraParams is swallowed, so a bad params object cannot
				// abort an otherwise configured load.
				try {
					if (adConfig.params!=null) {
						adapter.setExtraParams(adConfig.params);//公共添加额外的参数
					}
				} catch (Throwable e) {
					 //防御下意外
				}
			}
			else {
				Log.d("test", "sjmSplashAd.adapter == null");
				// On a fallback, the error from the platform that failed is reported instead of
				// the generic one.
				notifyError(adError != null ? adError : new SjmAdError(999999, "未找到广告位"));
			}

		}else{
			// A fallback with no usable config ends the chain. adapter has not been reset in this
			// branch, so the error goes to the listener of the adapter that just failed.
			if (adError!=null){
				failed = true;
				adapter.getAdListener().onSjmAdError(adError);
			} else {
				notifyError(new SjmAdError(999999, "未找到广告位"));
			}
		}
	}

	@Override
	public void attachContainer(ViewGroup container) {
        // The container is stored first so that a later fallback adapter receives it too.
        adContainer = container;
        if (adapter != null)
            adapter.attachContainer(container);
    }
    /**
     * Fetches the next config that skips triedUnitIds, hands the saved container on, then
     * replays whatever state the caller already set: showNow if it was requested, otherwise
     * attaching the container.
     */
    private void loadNextPlatform(String unitId, String platform, SjmAdError adError) {
        // By this point triedUnitIds already holds unitId. The failing platform is passed along
        // with it to the lookup.
        SjmSdkConfig.AdConfig adConfig = SjmSdkConfig.instance().getAdConfigLunXun(posId, "SplashAD",triedUnitIds, platform);//获取广告
        loadAd(adConfig,adError);
        // After setContainer, the replacement adapter mirrors whatever the caller did before: it
        // shows if showNow came first, otherwise it only attaches the container.
        if (!failed && adapter!=null){//正常返回才处理,如果没有在配置中直接返回,则无下一家广告可用
			adapter.setContainer(adContainer);
			if (forceShow)//是否立即展示
				adapter.showNow();
			else
               	adapter.attachContainer(adContainer);
        }
    }
    @Override
    public int getAdType() {
        // Returns 1 while no adapter exists.
        return adapter == null ? 1 : adapter.getAdType();
    }

	@Override
	public void showNow() {
		// The flag is set even when adapter is null, so an adapter built later by fallback shows
		// immediately.
		forceShow = true;
		if (adapter != null) {
			adapter.showNow();
		}
	}

	@Override
    public void setContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
        if (adapter != null) {
            adapter.setContainer(adContainer);
        }
    }

	@Override
	public void onAdError(String unitId, String platform, SjmAdError adError) {
		Log.d("main", "onSjmAdError.isAdLoading=" + unitId + ",," + "platform" + platform);
		// For example, unit "A" fails, is added to the set and a fallback loads. If an error for
		// "A" arrives again, it goes straight to notifyError without another fallback.
		if (!triedUnitIds.contains(unitId)) {
			triedUnitIds.add(unitId);
			loadNextPlatform(unitId,platform,adError);
		} else {
			notifyError(adError);
		}
	}

}
