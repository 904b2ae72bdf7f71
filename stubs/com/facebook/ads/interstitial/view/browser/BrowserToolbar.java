// Stand-in for part of Facebook's Audience Network SDK (not served): the browser's toolbar: a close button, the page
// title and its URL.
package com.facebook.ads.interstitial.view.browser;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BrowserToolbar extends LinearLayout {
    private final TextView title;
    private final TextView url;

    public BrowserToolbar(Context context, final CloseListener closeListener) {
        super(context);
        TextView close = new TextView(context);
        close.setText("\u2715");
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                closeListener.onClose();
            }
        });
        addView(close);
        LinearLayout details = new LinearLayout(context);
        details.setOrientation(VERTICAL);
        title = new TextView(context);
        details.addView(title);
        url = new TextView(context);
        details.addView(url);
        addView(details);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setUrl(String url) {
        this.url.setText(url);
    }
}
