/*
 * Voice-room ad that shows its loaded view in a Dialog. start() only asks for the ad; when the
 * view arrives onAd opens the Dialog and reports loaded and shown together, and stop() dismisses
 * it.
 */
package com.torrino.sjmsdk.adSdk.volice;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.torrino.sjmsdk.ad.SjmVoliceAdListener;

import platform.AdPlatform;

public class VoliceAdapter extends VoliceAdapterBase {
    /** Lets a touch outside the ad close it. */
    public boolean showCloseButton;
    private Dialog dialog;

    public VoliceAdapter(Activity activity, SjmVoliceAdListener voliceListener, String posId) {
        super(activity, voliceListener, posId);
    }

    @Override
    public void start() {
        loadAd();
    }

    @Override
    public void onAd(View ad) {
        super.onAd(ad);
        dialog = showInDialog(activity, 0);
        dialog.setCanceledOnTouchOutside(showCloseButton);
        voliceListener.onSjmAdLoaded();
        voliceListener.onSjmAdShow();
    }

    @Override
    public void sendData(String data) {
        // Data sent before the Dialog is showing or after stop() is dropped, not queued.
        if (dialog != null && dialog.isShowing()) {
            AdPlatform.sendData(data);
        }
    }

    @Override
    public void stop() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
