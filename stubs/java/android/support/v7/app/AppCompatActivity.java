// Stand-in for appcompat-v7's AppCompatActivity, which no registry here serves: a support-v4
// FragmentActivity whose layout gets a Toolbar above it, made the action bar with setActionBar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

public class AppCompatActivity extends FragmentActivity {
    private ActionBar supportActionBar;

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        root.addView(toolbar);
        getLayoutInflater().inflate(layoutResID, root);
        super.setContentView(root);
        setActionBar(toolbar);
        supportActionBar = new ActionBar(getActionBar());
    }

    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }
}
