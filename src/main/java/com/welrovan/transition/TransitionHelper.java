package com.welrovan.transition;

import android.content.Context;
import android.support.v4.view.ViewPager;

import com.ToxicBakery.viewpager.transforms.*;
import com.welrovan.constants.LauncherSettings;

public class TransitionHelper {

    // Sets the page transformer of the transition saved by TransitionFragment (same order as its list)
    public static void applyTransition(Context context, ViewPager viewPager) {

        switch (LauncherSettings.getTransitionEffect(context)) {
            case 0:
                viewPager.setPageTransformer(true, new AccordionTransformer());
                break;
            case 1:
                viewPager.setPageTransformer(true, new CubeInTransformer());
                break;
            case 2:
                viewPager.setPageTransformer(true, new CubeOutTransformer());
                break;
            case 3:
                viewPager.setPageTransformer(true, new DepthPageTransformer());
                break;
            case 4:
                viewPager.setPageTransformer(true, new ForegroundToBackgroundTransformer());
                break;
            case 5:
                viewPager.setPageTransformer(true, new BackgroundToForegroundTransformer());
                break;
            case 6:
                viewPager.setPageTransformer(true, new RotateDownTransformer());
                break;
            case 7:
                viewPager.setPageTransformer(true, new RotateUpTransformer());
                break;
            case 8:
                viewPager.setPageTransformer(true, new ScaleInOutTransformer());
                break;
            case 9:
                viewPager.setPageTransformer(true, new TabletTransformer());
                break;
            case 10:
                viewPager.setPageTransformer(true, new ZoomOutSlideTransformer());
                break;
            default:
                break;
        }
    }
}
