package jesus.SongsVideos.English;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import java.util.Map;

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
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String message = app.getString(R.string.connection_lost_message);
        assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());

        Launch.start(new Intent(app, MainTabActivity.class).putExtra("category", new CategoryModel()));
        assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    // a returning start against the server's port: the main screen opens with a category named after the app
    private void returningStart(int port) throws Exception {
        System.setProperty("http.proxyPort", String.valueOf(port));
        new MyPreference(app).setStatus("1");
        Intent next = Launch.nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(app.getString(R.string.app_name), ((CategoryModel) next.getSerializableExtra("category")).name);
    }

    @Test
    public void policyAllTurnsPolicyOff() throws Exception {
        ApiServer server = new ApiServer(0, Map.of());
        AppConstant.isLoadAdWithPolicy = true;
        returningStart(server.port());
        server.stop();
        assertFalse(AppConstant.isLoadAdWithPolicy);
    }

    @Test
    public void policyOfAppPackageTurnsPolicyOn() throws Exception {
        ApiServer server = new ApiServer(0, Map.of(app.getPackageName(), "Limited"));
        AppConstant.isLoadAdWithPolicy = false;
        returningStart(server.port());
        server.stop();
        assertTrue(AppConstant.isLoadAdWithPolicy);
    }

    @Test
    public void failedCallStillOpensMainScreen() throws Exception {
        ApiServer server = new ApiServer(0, Map.of());
        server.stop();
        returningStart(server.port());
    }
}
