package com.torrino.sjmsdk.adcore;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.adSdk.core.AdSdkCore.SplashAdCallback;
import com.torrino.sjmsdk.adSdk.stat.StatEvent;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import adflow.AdCacheManager;
import platform.AdPlatform;
import platform.StatServer;

/**
 * What every ad shares: its activity, its posId, the platform and unit id it asks for, and its
 * status (1 until an ad is loaded, 2 loaded, 3 shown).
 */
public class BaseAd implements AdPlatform.Callback {
    protected Activity activity;
    protected String posId;
    protected String platform;
    protected String platformPosId;
    public String sjmPosId;
    protected View ad;
    protected int status = 1;
    protected boolean enabled = true;
    protected String adTag;
    protected JSONObject extraParams;
    protected int priority;
    protected boolean inAggregation;
    protected boolean bidding;
    private SplashAdCallback callback;

    public BaseAd() {
    }

    /** posId is the ad's own position until setAdSource names the wrapper's. */
    public BaseAd(Activity activity, String posId) {
        this.activity = activity;
        this.posId = platformPosId = posId;
    }

    protected Activity getActivity() {
        return activity;
    }

    /**
     * platform stays null until this is called, and is then passed on every load.
     */
    public void setAdSource(String platform, String posId) {
        this.platform = platform;
        this.posId = posId;
    }

    /**
     * Same as setAdSource.
     */
    public void setPlatformInfo(String platform, String posId) {
        setAdSource(platform, posId);
    }

    public void setCallback(SplashAdCallback callback) {
        this.callback = callback;
    }

    /** Asks the ad platform for an ad of this platform and unit id. */
    public void loadAd() {
        AdCacheManager.getInstance().addFlowRecord(posId, platformPosId);
        AdPlatform.load(activity, platform, platformPosId, this);
    }

    @Override
    public void onAd(View ad) {
        this.ad = ad;
        status = 2;
    }

    /** Hands the failure to the error callback, or else to the listener. */
    @Override
    public void onError(int code, String message) {
        SjmAdError adError = new SjmAdError(code, message);
        if (callback != null) {
            callback.onLoadFailed(platformPosId, platform, adError);
        } else {
            onSjmAdError(adError);
        }
    }

    /**
     * Goes straight to the listener, bypassing any SplashAdCallback.
     */
    public void notifyError(SjmAdError adError) {
        onSjmAdError(adError);
    }

    /** Each kind of ad tells its listener. */
    public void onSjmAdError(SjmAdError adError) {
    }

    /** Shows the loaded ad in a Dialog; null when no ad is loaded or the ad is disabled. */
    protected Dialog showInDialog(Activity activity, int theme) {
        if (status != 2 || !enabled) {
            return null;
        }
        Dialog dialog = new Dialog(activity, theme);
        dialog.setContentView(ad);
        dialog.show();
        status = 3;
        return dialog;
    }

    /**
     * Null event fields are sent as null values; the activity argument is not read.
     */
    public void reportEvent(Activity activity, StatEvent event) {
        Map<String, String> fields = new HashMap<>();
        fields.put("event", event.event);
        fields.put("eventName", event.eventName);
        fields.put("adType", event.adType);
        fields.put("platform", event.platform);
        fields.put("posId", event.posId);
        fields.put("unitId", event.unitId);
        StatServer.receive(fields);
    }

    public int getStatus() {
        return status;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAdTag(String adTag) {
        this.adTag = adTag;
    }

    public void setExtraParams(JSONObject extraParams) {
        this.extraParams = extraParams;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setInAggregation(boolean inAggregation) {
        this.inAggregation = inAggregation;
    }

    public void setBidding(boolean bidding) {
        this.bidding = bidding;
    }

    public boolean isBidding() {
        return bidding;
    }
}
