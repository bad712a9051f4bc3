/*
 * Starts MainTabActivity directly with a "Hymns" category through Launch.start and checks its
 * screen. The visible texts, in layout order, must be exactly the app name and the category name.
 * The back button must be hidden, and clicking it must still finish the activity.
 */
package jesus.SongsVideos.English;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jesus.SongsVideos.English.activities.MainTabActivity;
import jesus.SongsVideos.English.model.CategoryModel;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    private MainTabActivity start() throws Exception {
        CategoryModel category = new CategoryModel();
        category.name = "Hymns";
        // Launch.start runs the activity through setup(), so its views exist and are laid out when
        // the tests read them.
        return (MainTabActivity) Launch.start(
                new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class).putExtra("category", category));
    }

    @Test
    public void showsActionBarAndCategory() throws Exception {
        MainTabActivity activity = start();
        List<String> texts = Launch.texts(activity.getWindow().getDecorView(), new ArrayList<>());
        // Any other visible text, such as one more label, makes the list longer and fails the
        // test.
        assertEquals(Arrays.asList(activity.getString(R.string.app_name), "Hymns"), texts);
        assertEquals(View.GONE, activity.ivActionBtnBack.getVisibility());
    }

    @Test
    public void backButtonFinishes() throws Exception {
        MainTabActivity activity = start();
        // performClick calls the click listener even though the view is GONE, so the back button's
        // action can still be tested.
        activity.ivActionBtnBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
