/*
 * Replaces the support action bar with a custom view holding a back button and a title, for
 * screens built on BaseActivity's ad layout; the back button triggers onBackPressed and
 * setActionBarName sets the title.
 */
package jesus.SongsVideos.English.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jesus.SongsVideos.English.R;

public class BaseActionBarActivity extends BaseActivity implements  View.OnClickListener{

	public ActionBar actionBar;
	public ImageView ivActionBtnBack;
	public TextView tvActionTitle;
	
	public String searchCat = "";
	public String movieId = "";
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Read after super.onCreate has set the content view; it is null when the theme has no
		// action bar, and the calls below would then fail.
		actionBar = getSupportActionBar();
		
		LayoutInflater inflater = LayoutInflater.from(this);
		
	       // Specify that the Home/Up button should not be enabled, since there is no hierarchical
	       // parent.
	       View actionbar = inflater.inflate(R.layout.actionbar_custom_view, null);
			ActionBar.LayoutParams param = new ActionBar.LayoutParams(
					ActionBar.LayoutParams.MATCH_PARENT,
					ActionBar.LayoutParams.MATCH_PARENT);
			actionBar.setCustomView(actionbar, param);
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.setDisplayUseLogoEnabled(false);
	       actionBar.setDisplayHomeAsUpEnabled(false);
	       
	       actionBar.setDisplayShowHomeEnabled(false);
	       
	       // Casts the custom view's parent to Toolbar, so the action bar must be toolbar-backed;
	       // zero insets let the custom view span the full width.
	       Toolbar toolBar = (Toolbar) actionbar.getParent();
	       toolBar.setContentInsetsAbsolute(0,0);
	       
	       // These ids are found through the activity because the custom view is now attached to
	       // its window.
	       ivActionBtnBack = findViewById(R.id.ivActionBtnBack); 
	       tvActionTitle = findViewById(R.id.tvActionTitle);
	       
	       ivActionBtnBack.setOnClickListener(this);

	}
	
	public void setActionBarName(String screeName){
		tvActionTitle.setText(screeName);
	}	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivActionBtnBack:
			onBackPressed();
			break;
		default:
			break;
		}
	}
	
}
