/*
 * Builds a VoliceAdapter only when the resolved config's platform is "volice", then forwards
 * start, sendData and stop to it. When no adapter is built, the listener gets a single error:
 * 999997 if the config is valid but the platform is unsupported, or 999999 if no valid config
 * exists.
 */
package com.torrino.sjmsdk.adapi;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmVoliceAdListener;
import com.torrino.sjmsdk.adSdk.volice.VoliceAdapter;
import com.torrino.sjmsdk.adSdk.volice.VoliceAdapterBase;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import adflow.AdCacheManager;
import voliceapi.VoliceAdCallback;

import java.util.HashSet;

/**
 * Volice loader with one attempt: there is no fallback, and triedUnitIds and failed are never
 * read here.
 */
public class VoliceAdApi extends VoliceAdapterBase implements VoliceAdCallback {

	private static final String TAG = "o";

	ViewGroup adContainer;
	boolean failed = false;

	HashSet<String> triedUnitIds;

	/**
	 * Stays null on any error path, which turns start, sendData and stop into no-ops.
	 */
	private VoliceAdapter adapter;

	public VoliceAdApi(Activity activity, SjmVoliceAdListener sjmVoliceAdListener, String posId) {
		super(activity, sjmVoliceAdListener, posId);
		if (triedUnitIds==null) {
			triedUnitIds = new HashSet<>();//这里创建的好处时，万一请求不到广告，会轮询其它联盟，就不会轮询完后再次又从首家开始
		}
		failed = false;
		AdCacheManager.getInstance().clearFlowRecord(posId);//先清除缓存池的请求流水号

		SjmSdkConfig.AdConfig adConfig;
		adConfig = SjmSdkConfig.instance().getAdConfig(posId, "VoliceAD");
		adContainer = null;
		loadAd(adConfig);
	}

	private void loadAd(SjmSdkConfig.AdConfig adConfig) {
		Log.d("test", adConfig==null?"SjmVoliceAdApi.adConfig == null":"SjmVoliceAdApi.adConfig != null"+",adConfig.isValid()="+adConfig.isValid());
		SjmAdError adError;
		if (adConfig!=null&&adConfig.isValid()){
			Log.i(TAG,adConfig.platform);
			Log.i(TAG,adConfig.platformPosId);
			// Calling equals on the literal keeps a null platform from throwing.
			if("volice".equals(adConfig.platform)){
				Log.d("test", "SjmVoliceAdApi.volice");
				adapter = new VoliceAdapter(getActivity(),voliceListener,adConfig.platformPosId);
			}
			if (adapter != null) {
				adapter.setPlatformInfo(adConfig.platform,posId);
				adapter.setAdTag(adConfig.adTag);
				// Unlike the splash loader, params is passed through even when it is null.
				adapter.setExtraParams(adConfig.params);
				adapter.showCloseButton = true;//语聊房广告时，是否显示3秒点击边界关闭版
				// Returning here is what skips notifyError after a successful setup.
				return;
			}
			Log.d("test", "SjmVoliceAdApi.adapter == null");
			adError = new SjmAdError(999997, "Platform not support...");

		}else{
			adError = new SjmAdError(999999, "未找到广告位");
		}
		notifyError(adError);
	}
    @Override
	public void start() {
		if (adapter != null) {
			adapter.start();
		}
	}

	@Override
	public void sendData(String data) {
		if (adapter != null) {
			adapter.sendData(data);
		}
	}

	@Override
	public void stop() {
		if (adapter != null) {
			adapter.stop();
		}
	}

	@Override
	public void onBidResult(String method) {

		// No extra handling; the bid result goes straight to the base class.
		super.onBidResult(method);

	}
}
