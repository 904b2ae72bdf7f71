/*
 * Shows one dot per page of a ViewPager and animates a change of page: the newly selected dot goes
 * to full alpha and 1.8 scale, and the previous dot plays the same animation in reverse.
 * setViewPager builds the dots from the adapter's count and makes this view the pager's page
 * listener, so the adapter must be set first. Page events are passed on to an optional listener,
 * and onPageSelected rebuilds all dots when the child count no longer matches the adapter count.
 * The two dot drawables are static and shared by every indicator.
 */
package com.welrovan.customview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

// A row of dots under a ViewPager: the dot of the current page grows and brightens.
public class CircleIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * Static, so they apply to every indicator; they must be set before setViewPager for
     * createDots to use them.
     */
    public static int selectedDotRes;
    public static int unselectedDotRes;

    ViewPager viewPager;
    ViewPager.OnPageChangeListener pageChangeListener;
    Animator selectAnimator;
    Animator unselectAnimator;
    int currentPosition;

    public CircleIndicator(Context context) {
        super(context);
        init();
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Two separate animators let the outgoing and incoming dots animate at the same time, each
        // with its own target.
        selectAnimator = createAnimator();
        unselectAnimator = createAnimator();
        unselectAnimator.setInterpolator(new MirrorInterpolator(this));
    }

    // alpha 0.5 -> 1 and scale 1 -> 1.8; played backwards by MirrorInterpolator to unselect
    private Animator createAnimator() {
        AnimatorSet set = new AnimatorSet();
        // The targets are null here; onPageSelected sets one just before each start.
        set.playTogether(ObjectAnimator.ofFloat(null, "alpha", 0.5f, 1f),
                ObjectAnimator.ofFloat(null, "scaleX", 1f, 1.8f),
                ObjectAnimator.ofFloat(null, "scaleY", 1f, 1.8f));
        set.setDuration(150);
        return set;
    }

    // Takes the pager's page changes; a listener of the caller goes through setOnPageChangeListener.
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        currentPosition = viewPager.getCurrentItem();
        createDots();
        // Registered after createDots so the dots exist before the first page event arrives.
        viewPager.setOnPageChangeListener(this);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    private void createDots() {
        // Clears the old dots first; without an adapter the row is left empty.
        removeAllViews();
        if (viewPager.getAdapter() == null) {
            return;
        }
        // Dot size and each side margin are 5 dp; at density 2 that gives 10 px dots with a 20 px
        // gap between neighbours.
        int size = (int) (5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = size;
            params.rightMargin = size;
            addView(dot, params);
            // The starting values match the end state of the select or unselect animation, so
            // later animations start from what the dot already shows.
            if (i == currentPosition) {
                dot.setBackgroundResource(selectedDotRes);
                dot.setScaleX(1.8f);
                dot.setScaleY(1.8f);
            } else {
                dot.setBackgroundResource(unselectedDotRes);
                dot.setAlpha(0.5f);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
        // When the page count has changed, the dots are rebuilt with the new page selected instead
        // of animated, because child indices no longer line up with pages.
        if (getChildCount() != viewPager.getAdapter().getCount()) {
            currentPosition = position;
            createDots();
            return;
        }
        // Ending a running animator jumps it to its final values before it is retargeted, so a
        // fast second swipe does not leave a dot half grown.
        if (selectAnimator.isRunning()) {
            selectAnimator.end();
        }
        if (unselectAnimator.isRunning()) {
            unselectAnimator.end();
        }
        View previous = getChildAt(currentPosition);
        previous.setBackgroundResource(unselectedDotRes);
        unselectAnimator.setTarget(previous);
        unselectAnimator.start();
        View selected = getChildAt(position);
        selected.setBackgroundResource(selectedDotRes);
        selectAnimator.setTarget(selected);
        selectAnimator.start();
        // Set last so the next selection unselects this dot.
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
