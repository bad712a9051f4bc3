/*
 * Logs each message at error level, always under the tag "L".
 */
package jesus.SongsVideos.English.utils;

import android.util.Log;

public class L {

    public static void e(String message) {
        Log.e("L", message);
    }
}
