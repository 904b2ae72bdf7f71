/*
 * Draws an analog clock as a RelativeLayout whose background is the dial and whose three stacked
 * image views are the hour, minute and second hands. The two constructors that take attributes
 * decode the dial and hand images from Base64 strings in LauncherSettings before building the
 * views. start posts a message to a tick handler, timed to the next whole second. updateTime turns
 * the current time into angles and rotates the hands.
 */
package com.welrovan.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welrovan.constants.LauncherSettings;

import java.util.Calendar;
import java.util.TimeZone;

@SuppressLint("NewApi")
public class AnalogClock extends RelativeLayout {


    /**
     * True until the first updateTime after start, which places the hands directly instead of
     * stepping them.
     */
    private boolean firstDraw = true;
    Bitmap dialBitmap;
	Bitmap hourBitmap;
	Bitmap minuteBitmap;
	Bitmap secondBitmap;
	private Drawable dialDrawable;
	private Drawable hourDrawable;
	private Drawable minuteDrawable;
	private Drawable secondDrawable;
    

	private ImageView hourView;
	private ImageView minuteView;
	private ImageView secondView;

    boolean running = false;
    Handler tickHandler = new ClockTickHandler(this);
    /**
     * -1 marks that no angle has been recorded yet; updateTime stores the last drawn angles here.
     */
    private int lastHourAngle = -1;
    private int lastMinuteAngle = -1;
    private int lastSecondAngle = -1;

    private Context context;

	public AnalogClock(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadBitmaps(context, attrs);
		initViews(context);
	}

	public AnalogClock(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadBitmaps(context, attrs);
		initViews(context);
	}

	/**
	 * Loads no images, so the dial and hands stay empty until the setters supply drawables.
	 */
	public AnalogClock(Context context) {
		super(context);
		initViews(context);

	}

	/**
	 * Decodes Base64 text to bytes and then to a Bitmap; BitmapFactory yields null when the bytes
	 * are not a decodable image.
	 */
	public static Bitmap decodeBitmap(String encoded) {
		byte[] decodedByte = Base64.decode(encoded, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);

	}

	/**
	 * Each hand gets a full-size centered view, so all three rotate about the same point; the
	 * second hand is added last, so it draws on top. The drawables come from loadBitmaps, so they
	 * are null when that has not run.
	 */
	private void initViews(Context context) {
		this.context  = context;
		hourView = new ImageView(this.context);
		setHourDrawable(hourDrawable);
		hourView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		LayoutParams hourParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			hourParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		    addView(hourView, hourParams);

		minuteView = new ImageView(this.context);
		setMinuteDrawable(minuteDrawable);
		minuteView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		LayoutParams minuteParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		minuteParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(minuteView, minuteParams);

		secondView = new ImageView(this.context);
		setSecondDrawable(secondDrawable);
		secondView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		LayoutParams secondParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		secondParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(secondView, secondParams);
		
		setBackground(dialDrawable);
	}

	private void loadBitmaps(Context context, AttributeSet attrs) {
		dialBitmap = decodeBitmap(LauncherSettings.getDialImage(context));
		hourBitmap = decodeBitmap(LauncherSettings.getHourHandImage(context));
		minuteBitmap = decodeBitmap(LauncherSettings.getMinuteHandImage(context));
		secondBitmap = decodeBitmap(LauncherSettings.getSecondHandImage(context));

		dialDrawable = new BitmapDrawable(getResources(), dialBitmap);
		hourDrawable = new BitmapDrawable(getResources(), hourBitmap);
		minuteDrawable = new BitmapDrawable(getResources(), minuteBitmap);
		secondDrawable = new BitmapDrawable(getResources(), secondBitmap);
	}

	/**
	 * Rotates about the view's center; fill-after keeps the hand at toDegrees once the animation
	 * ends.
	 */
	private void animateHand(ImageView view, int fromDegrees, int toDegrees) {
		Animation anim = new RotateAnimation(fromDegrees, toDegrees, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);

		// A single 6 degree step ticks quickly with an overshoot;
		// any other move is a slower accelerating sweep.
		if (Math.abs(toDegrees - fromDegrees) != 6) {
			anim.setDuration(600);
			anim.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.accelerate_interpolator));
		} else {
			anim.setDuration(150);
			anim.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.overshoot_interpolator));
		}

		// set up the animation
		anim.setFillAfter(true);
		view.startAnimation(anim);
	}

    final void updateTime() {
		if (running) {
			TimeZone tz = TimeZone.getDefault();
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeZone(tz);

			int hour = calendar.get(Calendar.HOUR);
			int minute = calendar.get(Calendar.MINUTE);
			int second = calendar.get(Calendar.SECOND);

			// Integer division steps the hour hand 6 degrees per 12 minutes, so 3:25 gives 3*30 +
			// (25/12)*6 = 90 + 12 = 102.
			int hourAngle = (hour * 30) + ((minute / 12) * 6);
			int minuteAngle = minute * 6;
			// At second 0 the angle is 0, so the later step animates from -6 to 0, which is still
			// a 6 degree tick.
			int secondAngle = second * 6;


			if (firstDraw) {
				// Angles left from an earlier run let the hands sweep from their old positions;
				// otherwise a zero-length rotation sets them in place.
				if (lastHourAngle != -1 && lastMinuteAngle != -1 && lastSecondAngle != -1) {
					animateHand(hourView, lastHourAngle, hourAngle);
					animateHand(minuteView, lastMinuteAngle, minuteAngle);
					animateHand(secondView, lastSecondAngle, secondAngle);
				} else {
					// no previous angles yet, so set the hands straight to the current time
					animateHand(hourView, hourAngle, hourAngle);
					animateHand(minuteView, minuteAngle, minuteAngle);
					animateHand(secondView, secondAngle, secondAngle);
				}
				firstDraw = false;
			} else {
				// The hour hand steps 6 degrees every 12 minutes
				if (minute % 12 == 0 && second == 0) {
					animateHand(hourView, hourAngle - 6, hourAngle);
				}

				if (second == 0) {
					// Minute hand moves only every 60 seconds
					animateHand(minuteView, minuteAngle - 6, minuteAngle);
				}

				// Second hand calculated every second
				animateHand(secondView, secondAngle - 6, secondAngle);
			}

			// Kept so the next first draw after start can sweep from these positions.
			lastHourAngle = hourAngle;
			lastMinuteAngle = minuteAngle;
			lastSecondAngle = secondAngle;
		}
	}

	public void start(){
		if (!running) {
			running = true;
			firstDraw = true;
			// Delays the first tick to the next whole second, so 250 ms past a second waits 750
			// ms.
			tickHandler.sendEmptyMessageDelayed(0,1000 - Calendar.getInstance().getTimeInMillis()%1000);
		}
	}

	public void setDialDrawable(Drawable drawable){
		dialDrawable = drawable;
		setBackground(dialDrawable);
	}
	
	/**
	 * The hour view must already exist, so this only works after initViews has created it.
	 */
	public void setHourDrawable(Drawable drawable){
		hourDrawable = drawable;
		hourView.setImageDrawable(hourDrawable);
	}
	
	public void setMinuteDrawable(Drawable drawable){
		minuteDrawable = drawable;
		minuteView.setImageDrawable(minuteDrawable);
	}
	
	public void setSecondDrawable(Drawable drawable){
		secondDrawable = drawable;
		secondView.setImageDrawable(secondDrawable);
	}

}
