/*
 * Startup screen that shows the version, reports a first-run install with a push token, then asks
 * the ad service which ad mode to use before opening MainTabActivity. On first run it waits for a
 * local "tokenReceiver" broadcast, posts the install, and on completion fetches the ad settings;
 * otherwise it fetches them at once. The reply sets AppConstant.isLoadAdWithPolicy: in policy mode
 * it registers showAdReceiver for App's first broadcast action and lets App show a loaded
 * interstitial, moving on when App broadcasts; otherwise it moves on directly. Without a network
 * it only shows a message and stays.
 */
package jesus.SongsVideos.English.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import jesus.SongsVideos.English.App;
import jesus.SongsVideos.English.R;
import jesus.SongsVideos.English.api.RequestApiController;
import jesus.SongsVideos.English.model.CategoryModel;
import jesus.SongsVideos.English.utils.AppConstant;
import jesus.SongsVideos.English.utils.AppUtils;
import jesus.SongsVideos.English.utils.L;
import jesus.SongsVideos.English.utils.MyPreference;

import org.json.JSONObject;

public class SplashActivity extends Activity implements RequestApiController.AsyncTaskCompleteListener {
    private final int REQUESTCODE_INSTALLAPI = 1;
    private final int REQUESTCODE_ADSAPI = 2;
    /**
     * Ignores broadcasts without a token, so the install call waits until one arrives.
     */
    BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String token = intent.getStringExtra("token");
            if (token != null) {
                installsAPI(token);
            }
        }
    };
    /**
     * Fires when App broadcasts ONSHOWADBRODCAST1 after the interstitial closes, fails to load, or
     * on an even showAd call.
     */
    BroadcastReceiver showAdReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            startMainScreen(MainTabActivity.class);

        }
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // While true, App.initAd's listener will not show an ad over the splash; MainTabActivity
        // resets it.
        App.isLoad = true;

        try {
            String versionName = getPackageManager().getPackageInfo(
                    getPackageName(), 0).versionName;

            String version = String.format(getString(R.string.version), versionName);

            TextView versionView = findViewById(R.id.version_view);
            versionView.setText(version);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (AppUtils.isNetworkAvailable(this)) {
            MyPreference myPreference = new MyPreference(this);
            // Status "0" marks the first run and is set to "1" at once so later launches skip the
            // install call; a null status goes straight to the ad settings request.
            if (myPreference.getStatus() != null && myPreference.getStatus().equals("0")) {
                Log.d("App", "tokenReceiver called");
                myPreference.setStatus("1");
                LocalBroadcastManager.getInstance(this).registerReceiver(tokenReceiver, new IntentFilter("tokenReceiver"));
            } else {
                Log.d("App", "updatefirebase called");
                updatefirebase();
            }
        } else {
            AppUtils.showMessage(getResources().getString(R.string.connection_lost_message), SplashActivity.this);
        }

        Log.e("TAG", "android.os.Build.SERIAL: " + Build.SERIAL);
    }


    private void installsAPI(String token) {
        Log.d("App", "Token [" + token + "]");

        Map<String, String> map = new HashMap<>();
        map.put("url", "http://api.example/casms/APIs/V1.1/installsAPI.php?");
        map.put("apackage", getApplicationContext().getPackageName());
        Log.d("package",""+getApplicationContext().getPackageName());
        map.put("token", token);
        map.put("dtype", "Android");
        map.put("time", String.valueOf(AppUtils.getTimeStamp()));

        // The reply comes back to onTaskCompleted with REQUESTCODE_INSTALLAPI.
        new RequestApiController(this, map, true, REQUESTCODE_INSTALLAPI, "POST",
                this);
    }


    private void startMainScreen(Class<?> startClass) {
        L.e("");
        // Only policy mode registers showAdReceiver; unregistering one that is not registered
        // throws IllegalArgumentException, which is caught.
        if (AppConstant.isLoadAdWithPolicy) {
            try {
                unregisterReceiver(showAdReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        CategoryModel cm = new CategoryModel();
        cm.name = getResources().getString(R.string.app_name);

        Intent intent = new Intent(getContext(), startClass);
        // MainTabActivity requires this extra; finish keeps Back from returning to the splash.
        intent.putExtra("category", cm);
        startActivity(intent);
        finish();
    }

    private SplashActivity getContext() {
        return this;
    }

    public void next() {
        if (AppConstant.isLoadAdWithPolicy) {
            // With an ad loaded, App.showAd either shows it or broadcasts, and showAdReceiver then
            // opens the main screen; without one the main screen opens now.
            if (App.getInstance().interstitial.isLoaded()) {
                App.getInstance().showAd();
            } else {
                startMainScreen(MainTabActivity.class);
            }

        } else {

            startMainScreen(MainTabActivity.class);
        }

    }

    public void updatefirebase() {
        Calendar cSchedStartCal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        cSchedStartCal.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        // The value is epoch milliseconds; the calendar's time zone does not change it.
        long time = cSchedStartCal.getTimeInMillis();
        Map<String, String> map = new HashMap<>();
        map.put("url", "http://api.example/casms/APIs/V1.1/AdsAPI.php?");
        map.put("apackage", getApplicationContext().getPackageName());
        map.put("time", String.valueOf(time));
        L.e("apackage--> " + getApplicationContext().getPackageName());

        new RequestApiController(this, map, false, REQUESTCODE_ADSAPI,
                "POST",
                this);
    }

    @Override
    public void onTaskCompleted(String response, boolean requestLoading, int requestCode) {
        if (requestCode == REQUESTCODE_INSTALLAPI) {
            L.e("");
            updatefirebase();
        } else if (requestCode == REQUESTCODE_ADSAPI) {
            // A null reply does nothing, leaving the splash open.
            if (response != null) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    // Example: msg "all" turns policy mode off, so next opens the main screen
                    // directly; any other msg turns it on and waits on the broadcast. A missing
                    // msg throws and falls to onError.
                    if (jsonObject.getString("msg").equalsIgnoreCase("All")) {
                        AppConstant.isLoadAdWithPolicy = false;
                    } else {
                        // App.onCreate already ran with the flag's earlier value, so this affects
                        // next and later screens, not App's startup ad path.
                        AppConstant.isLoadAdWithPolicy = true;
                        App.screenindex = 1;
                        registerReceiver(showAdReceiver, new IntentFilter(App.ONSHOWADBRODCAST1));
                    }

                    next();
                } catch (Exception e) {
                    e.printStackTrace();
                    onError(e, requestLoading, requestCode);
                }
            }
        }
    }

    @Override
    public void onError(Object object, boolean requestLoading, int requestCode) {
        // On failure the screen still moves on: it waits on the first broadcast action, and next
        // decides by the current flag.
        App.screenindex = 1;
        registerReceiver(showAdReceiver, new IntentFilter(App.ONSHOWADBRODCAST1));
        next();

    }


}
