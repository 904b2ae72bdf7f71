// Stand-in for com.wang.avi.AVLoadingIndicatorView (library AVLoadingIndicatorView, not served): the platform's
// spinning progress indicator, shown while work runs and gone otherwise.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The stub shows the platform spinner whatever indicator the attributes name; the library's view
 * draws the named indicator itself.
 */
public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
