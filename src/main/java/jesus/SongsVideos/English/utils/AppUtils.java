/*
 * Static helpers: a connectivity check, a one-button alert and the current time in epoch
 * milliseconds.
 */
package jesus.SongsVideos.English.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network, info is null and the result is false; a network that is present
        // but not connected also gives false.
        return info != null && info.isConnected();
    }

    public static void showMessage(String message, Context context) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static long getTimeStamp() {
        return System.currentTimeMillis();
    }
}
