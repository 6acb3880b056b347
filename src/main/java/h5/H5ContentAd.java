/*
 * Declares a single onPause hook for H5 content ads.
 */
package h5;

public interface H5ContentAd {
    void onPause();
}
