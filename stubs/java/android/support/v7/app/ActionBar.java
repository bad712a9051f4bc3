// Stand-in for appcompat-v7's ActionBar, which no registry here serves: hands each call on to the platform action bar.
package android.support.v7.app;

import android.view.View;

public class ActionBar {
    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setCustomView(View view, LayoutParams layoutParams) {
        actionBar.setCustomView(view, layoutParams);
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        actionBar.setDisplayShowTitleEnabled(showTitle);
    }

    public void setDisplayShowCustomEnabled(boolean showCustom) {
        actionBar.setDisplayShowCustomEnabled(showCustom);
    }

    public void setDisplayUseLogoEnabled(boolean useLogo) {
        actionBar.setDisplayUseLogoEnabled(useLogo);
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setDisplayShowHomeEnabled(boolean showHome) {
        actionBar.setDisplayShowHomeEnabled(showHome);
    }

    /**
     * Here it extends the platform action bar's LayoutParams so setCustomView can hand it on;
     * appcompat's extends ViewGroup.MarginLayoutParams.
     */
    public static class LayoutParams extends android.app.ActionBar.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
