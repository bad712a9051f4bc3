// Stand-in for Google Mobile Ads' AdSize, which can't be had here.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * No dimensions here.
     */
    public static final AdSize SMART_BANNER = new AdSize();
}
