package com.torrino.sjmsdk.adapi;

import android.content.Context;

import platform.AdPlatform;

/** Initialises the ks, sig and yky SDKs with the app's package name as app id. */
public class AdSdkInitHelper {
    /**
     * The package name is the app id, so all three SDKs get the same one.
     */
    public static void initKs(Context context) {
        AdPlatform.init("ks", context.getPackageName());
    }

    public static void initSig(Context context) {
        AdPlatform.init("sig", context.getPackageName());
    }

    public static void initYky(Context context) {
        AdPlatform.init("yky", context.getPackageName());
    }
}
