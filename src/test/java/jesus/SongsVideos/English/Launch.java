package jesus.SongsVideos.English;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The app's start under Robolectric: starts the launcher activity that the manifest names, then each activity
// that one starts, and prints the visible texts of each screen.
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Gives null, and start then fails, if the manifest names no launcher activity.
        Activity activity = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        print(activity);
        // Sent after the first screen's setup, so receivers it registered then already listen.
        sendToken(app);
        // The walk ends at the first screen that starts no other within the wait.
        for (Intent next; (next = nextStarted(activity)) != null; ) {
            activity = start(next);
            print(activity);
        }
    }

    // Google Play services' part on a new install: starts the app's token service with a token event
    static void sendToken(Context app) throws ClassNotFoundException {
        Intent event = new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(app.getPackageName());
        String service = app.getPackageManager().resolveService(event, 0).serviceInfo.name;
        // startCommand drives onStartCommand, which calls onTokenRefresh for this action.
        Robolectric.buildService(Class.forName(service).asSubclass(Service.class), event).create().startCommand(0, 1);
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out and shown.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // waits up to ten seconds, as server calls run on their own thread
    static Intent nextStarted(Activity activity) throws InterruptedException {
        // 200 rounds of 50 ms make the ten seconds; idling first runs replies posted to the main
        // thread.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getLocalClassName());
        texts(activity.getWindow().getDecorView(), new ArrayList<>()).forEach(System.out::println);
    }

    // the texts of the views that are shown, in layout order
    static List<String> texts(View view, List<String> texts) {
        // Empty texts are left out, as are views hidden by themselves or by a parent.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }
}
