// Stand-in for Google Mobile Ads' interstitial, which can't be had here: no ad network is reached, so it never
// loads, and each loadAd reports no fill (error 3) to its listener through the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(3);
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
