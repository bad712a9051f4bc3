/*
 * Main screen: reads the category passed by the caller, shows it in a VideoLatestFragment when the
 * network is up, and manages the interstitial in the non-policy mode. onCreate and onDestroy reset
 * App.isLoad to false so that the next ad loaded by App.initAd, which onResume starts, is shown
 * once; closing it sets isLoad again.
 */
package jesus.SongsVideos.English.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import jesus.SongsVideos.English.App;
import jesus.SongsVideos.English.R;
import jesus.SongsVideos.English.fragments.VideoLatestFragment;
import jesus.SongsVideos.English.model.CategoryModel;
import jesus.SongsVideos.English.utils.AppConstant;
import jesus.SongsVideos.English.utils.AppUtils;

@SuppressLint("NewApi")
public class MainTabActivity extends BaseActionBarActivity {

    Fragment aFragment;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        App.isLoad = false;
        // Requires an extras bundle with a serializable "category" entry, as SplashActivity
        // supplies; without extras this throws.
        CategoryModel category = (CategoryModel) getIntent().getExtras().getSerializable("category");

        ivActionBtnBack.setVisibility(View.GONE);


        View aView = inflater.inflate(R.layout.activity_main, null, false);
        rlAddView.addView(aView);


        if (AppUtils.isNetworkAvailable(this)) {

            aFragment = VideoLatestFragment.getInstance(category);

            addFragments("FirstFrag", aFragment, true, true);

        } else {
            AppUtils.showMessage(getResources().getString(R.string.connection_lost_message), MainTabActivity.this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!AppConstant.isLoadAdWithPolicy)
        {
            Log.e("MyAd","MainTabActivity");
            // Runs on every resume, creating a new interstitial each time; after the first close
            // only loads happen, no shows, until isLoad is reset.
            App.getInstance().initAd();

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.isLoad = false;
    }

    // add fragment with FragmentManager
    public void addFragments(String tabName, Fragment fragment, boolean animate, boolean add) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();

        if (animate) {
            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        }

        // Replaces whatever fragment is in the tab content container, which must exist in
        // activity_main; nothing is added to the back stack, so Back leaves the activity.
        ft.replace(android.R.id.tabcontent, fragment);

        ft.commit();
    }
}
