/*
 * Holds a process-wide singleton that owns one interstitial ad and coordinates screens through it.
 * In policy mode, requestAd keeps an ad loaded and, after each close or failed load, sends a
 * broadcast whose action is picked by screenindex, so a waiting screen can move on; showAd shows
 * the ad only on odd calls. In the other mode, initAd shows the ad as soon as it loads unless
 * isLoad is set, and a close sets isLoad so later loads stay hidden. The static flags isOpen,
 * isLoad and screenindex are shared with the activities.
 */
package jesus.SongsVideos.English;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import jesus.SongsVideos.English.utils.AppConstant;

public class App extends Application {
    private static App app;

    public static App getInstance() {
        return app;
    }

    /**
     * Counts showAd calls; its parity decides between showing the ad and broadcasting.
     */
    int countAdd;
    public InterstitialAd interstitial;
    /**
     * True from open until close, and after the user leaves the app through the ad; showAd will
     * not show while it is true.
     */
    public static boolean isOpen = false;
    public static String ONSHOWADBRODCAST1 = "ShowAdBrodcast1";
    public static String ONSHOWADBRODCAST2 = "ShowAdBrodcast2";
    public static String ONSHOWADBRODCAST3 = "ShowAdBrodcast3";
    public static String ONSHOWADBRODCAST10 = "ShowAdBrodcast10";
    public static String ONSHOWADBRODCAST20 = "ShowAdBrodcast20";
    public static String ONSHOWADBRODCAST30 = "ShowAdBrodcast30";

    /**
     * Picks the action in sendbrodcast (1, 2, 3) and sendbrodcastwioutpolicy (10, 20, 30); any
     * other value sends nothing.
     */
    public static int screenindex = 1;
    /**
     * While true, initAd's listener skips showing a loaded ad; a close sets it.
     */
    public static boolean isLoad = false;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;

        if (!AppConstant.isLoadAdWithPolicy) {
            initAd();
        } else {
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(getString(R.string.admodfull));
            requestAd();
        }

    }


    public void requestAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("", "onAdLoaded");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                isOpen = true;
                Log.e("", "onAdOpened");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                isOpen = false;
                // Reloads right after a close so the next showAd can find a loaded ad.
                requestAd();
                Log.e("", "onAdClosed");
                sendbrodcast();


            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.e("", "onAdFailedToLoad" + errorCode);
                // Broadcasts on failure too, so a screen waiting for the close does not hang; no
                // reload is requested here.
                sendbrodcast();


            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.e("", "onAdLeftApplication");
                isOpen = true;

            }
        });
    }

    public void sendbrodcast() {

        if (screenindex == 1) {
            sendBroadcast(new Intent(ONSHOWADBRODCAST1));
        } else if (screenindex == 2) {
            sendBroadcast(new Intent(ONSHOWADBRODCAST2));
        } else if (screenindex == 3) {
            sendBroadcast(new Intent(ONSHOWADBRODCAST3));
        }
    }

    public void sendbrodcastwioutpolicy() {

        if (screenindex == 10) {
            sendBroadcast(new Intent(ONSHOWADBRODCAST10));
        } else if (screenindex == 20) {
            sendBroadcast(new Intent(ONSHOWADBRODCAST20));
        } else if (screenindex == 30) {
            sendBroadcast(new Intent(ONSHOWADBRODCAST30));
        }
    }

    public void showAd() {
        // show the interstitial on every other call
        countAdd++;
        // Example: the first call makes countAdd 1 and tries to show; the second makes it 2 and
        // broadcasts at once. On an odd call with no ad loaded, or one already open, nothing is
        // shown and no broadcast is sent.
        if (countAdd % 2 == 1) {
            Log.e("", "interstitial.isLoaded()->" + interstitial.isLoaded());
            if (interstitial.isLoaded() && !isOpen) {
                interstitial.show();
            }
        } else {
            sendbrodcast();

        }
    }

    public void initAd() {
        // Creates a fresh interstitial on every call, replacing the previous one.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admodfull));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (!isLoad)
                    interstitial.show();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                isLoad = true;
                isOpen = false;
            }

        });
    }

}
