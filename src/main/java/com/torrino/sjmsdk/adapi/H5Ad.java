/*
 * Starts an H5 content ad for a position. The constructor reads the "H5AD" config; only when it is
 * valid and its platform is "H5AD" does it report a start stat event and ask the SjmSdkManager
 * singleton to play the game with the config's adId. A missing or invalid config shows a short
 * toast instead. The activity is held weakly, and onPause forwards to the manager only when a game
 * was started and the activity is still reachable.
 */
package com.torrino.sjmsdk.adapi;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.torrino.sjmsdk.SjmH5ContentListener;
import com.torrino.sjmsdk.SjmSdkManager;
import com.torrino.sjmsdk.SjmUser;
import com.torrino.sjmsdk.adSdk.stat.AdStatEvent;
import com.torrino.sjmsdk.adSdk.stat.StatEvent;
import com.torrino.sjmsdk.adcore.BaseAd;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;
import com.torrino.sjmsdk.core.config.SjmSdkConfig.AdConfig;

import java.lang.ref.WeakReference;

import h5.H5ContentAd;

/**
 * H5 内容广告
 */
public class H5Ad extends BaseAd implements H5ContentAd {

    // 标签，用于日志记录
    private static final String TAG = "f";
    // 持有特定活动的弱引用
    protected WeakReference<Activity> activityRef;

    /**
     * Assigned only in startGame, so it stays null when no matching config was found, and onPause
     * then does nothing.
     */
    SjmSdkManager sdkManager;
    protected String unitId;
    StatEvent statEvent;



    // 读取 H5 广告位配置，命中时上报开始事件并启动游戏
    public H5Ad(Activity activity, SjmUser user, SjmH5ContentListener listener, String posId) {
        activityRef = new WeakReference<>(activity);
        // unitId is not known until the config is read; it is set on the event below.
        statEvent = new AdStatEvent(this.unitId, posId);
        statEvent.adType = "H5";
        AdConfig adConfig = SjmSdkConfig.instance().getAdConfig(posId,"H5AD");
        if(null == adConfig || !adConfig.isValid()){
            Toast.makeText(activity,"未找到广告位", Toast.LENGTH_SHORT).show();
        } else {
            Log.i(TAG, adConfig.platform);
            Log.i(TAG, adConfig.adId);
            if (adConfig.platform.equals("H5AD")) {
                // The config's adId becomes the unitId of both this object and the stat event
                // before the start event is sent.
                statEvent.unitId = unitId = adConfig.adId;
                start(adConfig.platform, posId);
                startGame(activity, user, listener, adConfig.adId, posId);
            }
        }
    }



    private void startGame(Activity activity, SjmUser user,SjmH5ContentListener listener,String adId,String posId){
        // Only the manager is kept; later lifecycle calls such as onPause go through it.
        sdkManager = SjmSdkManager.instance();
        sdkManager.playGame(activity,listener,user,adId,posId);
    }



    @Override
    public void onPause() {
        if(null != sdkManager && null != getActivity()){
            sdkManager.onPause(getActivity());
        }
    }

    /**
     * 获取与视图相关联的活动。
     * @return 与视图相关联的活动，如果弱引用为空则为 null。
     */
    protected Activity getActivity() {
        if (activityRef != null) {
            return activityRef.get();
        }
        return null;
    }

    /**
     * Fills in platform and position on the shared event, marks it as the start event and reports
     * it through the base class with the current activity, which may be null once it has been
     * collected.
     */
    public void start(String platform, String posId) {
        statEvent.platform = platform;
        statEvent.posId = posId;
        statEvent.setEvent("Event_Start","onSjmAdStart");
        super.reportEvent(getActivity(), statEvent);
    }


}
