package jesus.SongsVideos.English.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPreference {
    private final SharedPreferences preferences;

    public MyPreference(Context context) {
        preferences = context.getSharedPreferences("MyPreference", Context.MODE_PRIVATE);
    }

    // "0" on a new install, "1" once the splash has asked for the push token
    public String getStatus() {
        return preferences.getString("status", "0");
    }

    public void setStatus(String status) {
        // apply() writes in the background, but the new value reads back at once in this process.
        preferences.edit().putString("status", status).apply();
    }
}
