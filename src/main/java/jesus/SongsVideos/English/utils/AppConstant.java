package jesus.SongsVideos.English.utils;

public class AppConstant {
    // true: the interstitial loads through App.requestAd; the ads API turns it off for "All"
    public static boolean isLoadAdWithPolicy = true;
}
