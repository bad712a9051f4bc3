/*
 * Base screen that sets a shared layout and fills two containers with smart-size banner ads using
 * the same ad unit, the second container hidden at start. Subclasses add their own content into
 * rlAddView and must call super.onCreate first. Each lifecycle step forwards resume, pause and
 * destroy to both banners.
 */
package jesus.SongsVideos.English.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import jesus.SongsVideos.English.R;

public class BaseActivity extends AppCompatActivity {
	public LayoutInflater inflater;


	
	/**
	 * Container into which subclasses inflate their screen content.
	 */
	public RelativeLayout rlAddView;

	protected LinearLayout adMobLayout;
	protected LinearLayout lladvertiesB2;

	private AdView adView;
	private AdView adView2;

	public TextView tvnoitem;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base);
		
		inflater = LayoutInflater.from(this);

		rlAddView = findViewById(R.id.rlAddView);
		adMobLayout = findViewById(R.id.lladverties);
		lladvertiesB2 = findViewById(R.id.lladvertiesB2);
		tvnoitem = findViewById(R.id.tvnoitem);

		// Create the adView
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(getString(R.string.admobbottom));

		AdRequest adRequest = new AdRequest.Builder().build();

		adMobLayout.addView(adView);
		adView.loadAd(adRequest);


		adView2 = new AdView(this);
		adView2.setAdSize(AdSize.SMART_BANNER);
		adView2.setAdUnitId(getString(R.string.admobbottom));
		
		AdRequest adRequest2 = new AdRequest.Builder().build();

		// The second banner still loads while hidden; hideHeaderBannerAd hides the same container
		// again.
		lladvertiesB2.setVisibility(View.GONE);
		lladvertiesB2.addView(adView2);
		adView2.loadAd(adRequest2);
		
	}

	@Override protected void onResume() {
		super.onResume();
		adView.resume();
		adView2.resume();
	}

	@Override protected void onPause() {
		super.onPause();
		adView.pause();
		adView2.pause();
	}

	/**
	 * Destroys both banners so they stop loading after the screen ends.
	 */
	@Override protected void onDestroy() {
		super.onDestroy();
		adView.destroy();
		adView2.destroy();
		
	}
	
	
	public void hideHeaderBannerAd() {
		lladvertiesB2.setVisibility(View.GONE);
	}

		
		

	public BaseActivity getContext() {
		return this;
	}

}
