/*
 * Immutable size that BaseNativeExpressAd uses as the ad view's layout width and height.
 */
package com.torrino.sjmsdk.ad;

public class SjmSize {
    public final int width;
    public final int height;

    public SjmSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
