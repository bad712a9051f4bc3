/*
 * Checks SplashActivity under Robolectric. One group of tests covers the version label and the
 * offline case. The other group starts the splash against a local ApiServer and checks three
 * things: the main screen opens with a category named after the app, the ads policy reply sets
 * AppConstant.isLoadAdWithPolicy, and a first start posts an install carrying the push token. The
 * start helper ties these together, using Launch to deliver the token and to wait for the next
 * activity.
 */
package jesus.SongsVideos.English;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import java.util.Map;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import jesus.SongsVideos.English.activities.MainTabActivity;
import jesus.SongsVideos.English.activities.SplashActivity;
import jesus.SongsVideos.English.model.CategoryModel;
import jesus.SongsVideos.English.utils.AppConstant;
import jesus.SongsVideos.English.utils.MyPreference;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void showsVersion() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Version 1.0", ((TextView) splash.findViewById(R.id.version_view)).getText().toString());
    }

    @Test
    public void noNetworkShowsMessageAndGoesNoFurther() throws Exception {
        // With no active network info, AppUtils.isNetworkAvailable returns false.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String message = app.getString(R.string.connection_lost_message);
        assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // Even after pending main-thread work runs, the splash starts nothing.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The main screen shows the same message when started offline.
        Launch.start(new Intent(app, MainTabActivity.class).putExtra("category", new CategoryModel()));
        assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    // status "0" is a new install: either start ends on the main screen, with a category named after the app
    private void start(ApiServer server, String status) throws Exception {
        // The server's port goes into http.proxyPort before the splash is built, because the
        // splash makes its requests while it starts.
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        new MyPreference(app).setStatus(status);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // On a new install, the splash waits for the token, so a token event is sent the way Play
        // services would send it.
        if (status.equals("0")) {
            Launch.sendToken(app);
        }
        // Waits up to ten seconds, because the replies arrive on another thread.
        Intent next = Launch.nextStarted(splash);
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(app.getString(R.string.app_name), ((CategoryModel) next.getSerializableExtra("category")).name);
        server.stop();
    }

    @Test
    public void policyAllTurnsPolicyOff() throws Exception {
        ApiServer server = new ApiServer(0, Map.of());
        // The flag is set to the opposite of the expected result first, so the assertion proves
        // the reply changed it. The flag is static, so its value carries over between tests.
        AppConstant.isLoadAdWithPolicy = true;
        start(server, "1");
        assertFalse(AppConstant.isLoadAdWithPolicy);
    }

    @Test
    public void policyOfAppPackageTurnsPolicyOn() throws Exception {
        // A policy stored for the app's own package replaces the default "All".
        ApiServer server = new ApiServer(0, Map.of(app.getPackageName(), "Limited"));
        AppConstant.isLoadAdWithPolicy = false;
        start(server, "1");
        assertTrue(AppConstant.isLoadAdWithPolicy);
    }

    @Test
    public void failedCallStillOpensMainScreen() throws Exception {
        ApiServer server = new ApiServer(0, Map.of());
        // The server is stopped before the splash starts, so its request fails and the app takes
        // the onError path.
        server.stop();
        start(server, "1");
    }

    @Test
    public void replyWithoutMsgStillOpensMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Called directly, with no server involved: the reply "{}" has no msg field.
        splash.onTaskCompleted("{}", false, 2);
        assertNotNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void firstStartPostsInstallWithToken() throws Exception {
        ApiServer server = new ApiServer(0, Map.of());
        start(server, "0");
        // The single install posted during start(server, "0").
        Map<String, String> install = server.installs.get(0);
        assertEquals(app.getPackageName(), install.get("apackage"));
        // The stub's token is created once per JVM, so it equals the one the service sent.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), install.get("token"));
        assertEquals("Android", install.get("dtype"));
        // After asking for the token, the splash sets status to "1", so later starts skip the
        // wait.
        assertEquals("1", new MyPreference(app).getStatus());
    }
}
