/*
 * Checks under Robolectric that, with screenindex 2, App.showAd's first call sends no broadcast
 * and its second sends ONSHOWADBRODCAST2.
 */
package jesus.SongsVideos.English;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private List<Intent> broadcasts() {
        return shadowOf(App.getInstance()).getBroadcastIntents();
    }

    @Test
    public void showAdTriesInterstitialOnOddCallsAndBroadcastsOnEven() {
        // Runs pending main-thread work first, so anything it broadcasts is cleared along with the
        // rest before counting.
        shadowOf(Looper.getMainLooper()).idle();
        broadcasts().clear();
        App.screenindex = 2;
        App.getInstance().showAd();
        assertEquals(0, broadcasts().size());
        App.getInstance().showAd();
        assertEquals(App.ONSHOWADBRODCAST2, broadcasts().get(0).getAction());
        // Restores screenindex to 1, because it is a static value seen by later tests.
        App.screenindex = 1;
    }
}
