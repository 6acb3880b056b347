/*
 * Loads a JSON ad configuration into the SDK's config singleton, marks one unit as having no fill,
 * then runs the splash, interstitial, full-screen video, native express, H5 and voice-room ads in
 * turn on one vertical page. Each ad except H5 gets its own Calls recorder, and its recorded calls
 * are printed afterwards. The H5 and voice-room results are read from the static lists on
 * StatServer and AdPlatform. The configuration is set before any ad is created.
 */
package example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrino.sjmsdk.SjmH5ContentListener;
import com.torrino.sjmsdk.SjmUser;
import com.torrino.sjmsdk.ad.SjmSize;
import com.torrino.sjmsdk.adapi.Calls;
import com.torrino.sjmsdk.adapi.FullScreenVideoAd;
import com.torrino.sjmsdk.adapi.H5Ad;
import com.torrino.sjmsdk.adapi.InterstitialAd;
import com.torrino.sjmsdk.adapi.NativeExpressAd;
import com.torrino.sjmsdk.adapi.SplashAdApi;
import com.torrino.sjmsdk.adapi.VoliceAdApi;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import org.json.JSONException;
import org.json.JSONObject;

import adflow.AdCacheManager;
import platform.AdPlatform;
import platform.StatServer;

/** An app that runs each of the six ad kinds once and prints what its listeners hear. */
public class ExampleActivity extends Activity {
    /**
     * Each ad kind maps a slot name, which is the id passed to that ad's constructor, to a list of
     * platform and pos_id entries; the splash slot lists gdt first, then TT.
     */
    private static final String CONFIG = "{"
            + "SplashAD: {splash: [{platform: gdt, pos_id: gdt-splash}, {platform: TT, pos_id: tt-splash}]},"
            + "InterstitialAD: {interstitial: [{platform: BD, pos_id: bd-interstitial}]},"
            + "FullScreenVideoAD: {video: [{platform: ks, pos_id: ks-video}]},"
            + "NativeExpressAD: {native: [{platform: TT, pos_id: tt-native}]},"
            + "H5AD: {h5: [{platform: H5AD, pos_id: game-1}]},"
            + "VoliceAD: {room: [{platform: volice, pos_id: volice-room}]}}";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        setContentView(page);
        try {
            SjmSdkConfig.instance().setConfig(new JSONObject(CONFIG));
        } catch (JSONException e) {
            // A malformed CONFIG makes onCreate fail outright rather than run the ads without a
            // configuration.
            throw new IllegalStateException(e);
        }
        // AdPlatform.load answers the gdt-splash unit with error 204 instead of an ad, so the
        // splash slot's first entry does not fill.
        AdPlatform.setNoFill("gdt-splash");

        Calls splash = new Calls();
        FrameLayout splashContainer = new FrameLayout(this);
        page.addView(splashContainer);
        new SplashAdApi(this, splash, "splash", 3000).attachContainer(splashContainer);
        print("splash", splash);
        // Casts the container's first child to TextView, the view type AdPlatform.load builds for
        // a filled ad, whose text reads "platform ad unitId".
        System.out.println("splash: asked for " + AdCacheManager.getInstance().getFlowRecord("splash")
                + ", shows " + ((TextView) splashContainer.getChildAt(0)).getText());

        Calls interstitial = new Calls();
        InterstitialAd interstitialAd = new InterstitialAd(this, "interstitial", interstitial);
        // The ad is loaded before showAd is called.
        interstitialAd.loadAd();
        interstitialAd.showAd();
        print("interstitial", interstitial);

        Calls video = new Calls();
        FullScreenVideoAd videoAd = new FullScreenVideoAd(this, "video", video);
        videoAd.loadAd();
        videoAd.showAd();
        print("full-screen video", video);

        Calls nativeExpress = new Calls();
        FrameLayout nativeContainer = new FrameLayout(this);
        page.addView(nativeContainer);
        NativeExpressAd nativeAd = new NativeExpressAd(this, "native", nativeExpress, nativeContainer);
        // The size is set before loadAd, so it is in place when the load runs.
        nativeAd.setAdSize(new SjmSize(320, 180));
        nativeAd.loadAd();
        print("native express", nativeExpress);

        new H5Ad(this, new SjmUser("user-1"), new SjmH5ContentListener() {
        }, "h5");
        // No Calls recorder is passed here, so the H5 run is checked through the events StatServer
        // has kept.
        System.out.println("h5: stat server received " + StatServer.events);

        Calls room = new Calls();
        VoliceAdApi roomAd = new VoliceAdApi(this, room, "room");
        roomAd.start();
        roomAd.sendData("seat 1 joined");
        roomAd.sendData("seat 2 joined");
        roomAd.stop();
        print("voice room", room);
        // AdPlatform.sentData is static, so it holds every string sent in this process, here the
        // two seat messages.
        System.out.println("voice room: platform received " + AdPlatform.sentData);
    }

    /**
     * Prints one line per recorded call, prefixed by the ad kind, in the order the calls were
     * recorded.
     */
    private static void print(String kind, Calls calls) {
        for (String call : calls.calls) {
            System.out.println(kind + ": " + call);
        }
    }
}
