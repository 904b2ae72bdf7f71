// Stand-in for part of Facebook's Audience Network SDK (not served): a rewarded video's info card: icon, title,
// subtitle and call to action, whose click the listener hears (REWARDED_VIDEO_AD_CLICK) before the link opens. It
// stacks in portrait and lines up in landscape (updateOrientation); the icon and the button may start hidden, and
// showIconAndButton() shows them.
package com.facebook.ads.interstitial.view.rewardedvideo;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.interstitial.core.RewardedVideoData;
import com.facebook.ads.interstitial.core.AdColors;
import com.facebook.ads.interstitial.util.image.BackgroundImageLoader;
import com.facebook.ads.interstitial.env.AdEnvironment;
import com.facebook.ads.interstitial.view.AdEventListener;

public class RewardedVideoInfoCard extends LinearLayout {
    private final ImageView icon;
    private final TextView title;
    private final TextView subtitle;
    private final Button cta;
    private String ctaUrl;

    public RewardedVideoInfoCard(Context context, int iconSize, AdColors colors, AdEnvironment environment, final AdEventListener listener, boolean hideIcon,
            boolean hideCta) {
        super(context);
        setId(View.generateViewId());
        setBackgroundColor(colors.getBackgroundColor(false));
        icon = new ImageView(context);
        icon.setVisibility(hideIcon ? GONE : VISIBLE);
        addView(icon, new LayoutParams(iconSize, iconSize));
        title = new TextView(context);
        addView(title);
        subtitle = new TextView(context);
        addView(subtitle);
        cta = new Button(context);
        cta.setVisibility(hideCta ? GONE : VISIBLE);
        cta.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.sendEvent(RewardedVideoEvent.REWARDED_VIDEO_AD_CLICK.getName());
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ctaUrl))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        addView(cta);
    }

    public void setInfo(RewardedVideoData info) {
        new BackgroundImageLoader(icon, 0).load(info.getImagePath());
        title.setText(info.getTitle());
        subtitle.setText(info.getSubtitle());
        cta.setText(info.getCtaText());
        ctaUrl = info.getCtaUrl();
    }

    public void updateOrientation(int orientation) {
        setOrientation(orientation == Configuration.ORIENTATION_LANDSCAPE ? HORIZONTAL : VERTICAL);
    }

    public void showIconAndButton() {
        icon.setVisibility(VISIBLE);
        cta.setVisibility(VISIBLE);
    }
}
