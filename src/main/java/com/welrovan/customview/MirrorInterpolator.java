/*
 * Animation interpolator that runs the progress backward.
 */
package com.welrovan.customview;

import android.view.animation.Interpolator;

class MirrorInterpolator implements Interpolator {
    final CircleIndicator indicator;
    MirrorInterpolator(CircleIndicator indicator)
    { this.indicator = indicator; }
    @Override
    public float getInterpolation(float input) {
        // Within 0..1 this is 1 minus input; for example, 0.25 gives 0.75.
        return Math.abs(1.0f - input);
    }
}
