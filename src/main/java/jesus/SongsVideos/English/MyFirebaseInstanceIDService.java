package jesus.SongsVideos.English;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

// Hands the push token to the splash, which waits for it on a new install.
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        Intent intent = new Intent("tokenReceiver");
        intent.putExtra("token", FirebaseInstanceId.getInstance().getToken());
        // A local broadcast reaches only receivers registered in this process, so the token never
        // leaves the app.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
