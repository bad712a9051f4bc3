// Stand-in for appcompat-v7's Toolbar, which no registry here serves: the platform Toolbar.
package android.support.v7.widget;

import android.content.Context;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }
}
