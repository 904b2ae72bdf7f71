/*
 * Shows a preview of the launcher home screen, with background, analog clock, top icons and
 * taskbar, and lets the user customise it. Three tabs switch one horizontal list between icon
 * themes, watch backgrounds and hand styles. The fourth tab starts the gallery picker. The picked
 * URI is handed to MyCropActivity through the static FontProvider.selectedImageUri. The crop is
 * saved as Base64 under "bgbmp" in the default preferences. On return it is shown as the
 * background and set as the system wallpaper. onCreate must look up every view and the preferences
 * before applyBackground and applyIcons run, since both read them.
 */
package com.lanvirix.diy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welrovan.constants.FontProvider;
import com.welrovan.constants.LauncherSettings;
import com.welrovan.customview.AnalogClock;
import com.welrovan.indianlauncher.AdsHelper;
import com.welrovan.indianlauncher.R;
import com.welrovan.theme.ThemeDrawables;
import com.meetme.android.horizontallistview.HorizontalListView;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

@SuppressLint("NewApi")
public class DIYActivity extends Activity implements View.OnClickListener {

	/**
	 * Held statically so it can be reached outside this instance; onDestroy clears it only while
	 * it still refers to this activity's clock.
	 */
	public static AnalogClock clockView;
	RelativeLayout backgroundLayout,iconListContainer;
	/**
	 * backIconView1-5 and topIconView1-5 are two rows of preview icons; applyIcons shows at most
	 * one row and hides the other.
	 */
	ImageView wallpaperView,clockIconView,themeView,themeSettingsView,emojiView,diyView, 
			backIconView1,backIconView2,backIconView3,backIconView4,backIconView5,topIconView1,topIconView2,topIconView3,topIconView4,topIconView5,phoneView,contactView,messageView,internetView,appsView;
	ImageView iconTabView, watchBackgroundTabView,watchHandTabView, bgTabView;

	AVLoadingIndicatorView loadingIndicator;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    AdsHelper adsHelper;
   
    HorizontalListView iconListView;
    /**
     * Asset names under "diy_icon"; stays null if listing fails, and the list building in onClick
     * then throws inside its try.
     */
    private String[] iconFileNames;
    private String[] watchHandFileNames;
	/**
	 * Decodes Base64 text written with the same DEFAULT flag as MyCropActivity.encodeToBase64, so
	 * line breaks in the stored string are accepted; BitmapFactory returns null when the bytes are
	 * not an image.
	 */
	public static Bitmap decodeBase64Bitmap(String input) {
		byte[] decodedByte = Base64.decode(input, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
	}

	private void pickImage() {
		Intent pickIntent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// Request code 101 routes the picker's result to the first branch of onActivityResult.
		startActivityForResult(pickIntent, 101);
	}

	/**
	 * Precedence: a saved cropped bitmap wins, then the default theme background when "icontheme"
	 * is -1, otherwise the resource named "bg_t" plus the theme number (theme 3 gives "bg_t3").
	 */
	public void applyBackground() {
		int theme = prefs.getInt("icontheme", -1);
		Drawable background;
		String bmpString = prefs.getString("bgbmp", ""); //No I18N
		if (!bmpString.equals("")) //No I18N
		{
			Bitmap bitmap = decodeBase64Bitmap(bmpString);
			background = new BitmapDrawable(getResources(), bitmap);
			backgroundLayout.setBackground(background);
		} else if (theme == -1) {
			background = ThemeDrawables.getBackgroundDrawable(getApplicationContext());
			backgroundLayout.setBackground(background);
		} else {
			background = ThemeDrawables.getDrawableOrNull(getApplicationContext(), "bg_t" + theme);
			backgroundLayout.setBackground(background);
		}
	}

	/**
	 * With no theme selected (-1) the plain resource names are used. Otherwise each name gets the
	 * "_t" suffix plus the theme number, so theme 2 loads "phone_t2". Sizes and padding are
	 * applied next. Visibility is decided last, which is why the icon rows are sized even when
	 * they end up hidden.
	 */
	public void applyIcons() {
		int theme = prefs.getInt("icontheme", -1);
		if (theme == -1) {
			wallpaperView.setImageBitmap(ThemeDrawables.getDrawableBitmap(getApplicationContext(), "background"));
			clockIconView.setImageBitmap(ThemeDrawables.getDrawableBitmap(getApplicationContext(), "ic_clock"));
			themeView.setImageBitmap(ThemeDrawables.getDrawableBitmap(getApplicationContext(), "theme"));
			themeSettingsView.setImageBitmap(ThemeDrawables.getDrawableBitmap(getApplicationContext(), "theme_settings"));
			emojiView.setImageBitmap(ThemeDrawables.getDrawableBitmap(getApplicationContext(), "emoji"));
			diyView.setImageBitmap(ThemeDrawables.getDrawableBitmap(getApplicationContext(), "diy"));
			
			backIconView1.setBackground(ThemeDrawables.getTestIcon(getApplicationContext()));
			backIconView2.setBackground(ThemeDrawables.getTestIcon(getApplicationContext()));
			backIconView3.setBackground(ThemeDrawables.getTestIcon(getApplicationContext()));
			backIconView4.setBackground(ThemeDrawables.getTestIcon(getApplicationContext()));
			backIconView5.setBackground(ThemeDrawables.getTestIcon(getApplicationContext()));
			
			topIconView1.setBackground(ThemeDrawables.getTestTrIcon(getApplicationContext()));
			topIconView2.setBackground(ThemeDrawables.getTestTrIcon(getApplicationContext()));
			topIconView3.setBackground(ThemeDrawables.getTestTrIcon(getApplicationContext()));
			topIconView4.setBackground(ThemeDrawables.getTestTrIcon(getApplicationContext()));
			topIconView5.setBackground(ThemeDrawables.getTestTrIcon(getApplicationContext()));
			
			phoneView.setImageBitmap(ThemeDrawables.getDrawableBitmap(getApplicationContext(), "phone"));
			contactView.setImageBitmap(ThemeDrawables.getDrawableBitmap(getApplicationContext(), "contact"));
			messageView.setImageBitmap(ThemeDrawables.getDrawableBitmap(getApplicationContext(), "message"));
			internetView.setImageBitmap(ThemeDrawables.getDrawableBitmap(getApplicationContext(), "internet"));
			appsView.setImageBitmap(ThemeDrawables.getDrawableBitmap(getApplicationContext(), "apps"));

		} else {
			wallpaperView.setImageBitmap(ThemeDrawables.getBitmapOrNull(getApplicationContext(), "background_t" + theme));
			clockIconView.setImageBitmap(ThemeDrawables.getBitmapOrNull(getApplicationContext(), "ic_clock_t" + theme));
			themeView.setImageBitmap(ThemeDrawables.getBitmapOrNull(getApplicationContext(), "theme_t" + theme));
			themeSettingsView.setImageBitmap(ThemeDrawables.getBitmapOrNull(getApplicationContext(), "theme_settings_t" + theme));
			emojiView.setImageBitmap(ThemeDrawables.getBitmapOrNull(getApplicationContext(), "emoji_t" + theme));
			diyView.setImageBitmap(ThemeDrawables.getBitmapOrNull(getApplicationContext(), "diy_t" + theme));
			
			backIconView1.setBackground(ThemeDrawables.getDrawableOrNull(getApplicationContext(), "ic_test_t" + theme));
			backIconView2.setBackground(ThemeDrawables.getDrawableOrNull(getApplicationContext(), "ic_test_t" + theme));
			backIconView3.setBackground(ThemeDrawables.getDrawableOrNull(getApplicationContext(), "ic_test_t" + theme));
			backIconView4.setBackground(ThemeDrawables.getDrawableOrNull(getApplicationContext(), "ic_test_t" + theme));
			backIconView5.setBackground(ThemeDrawables.getDrawableOrNull(getApplicationContext(), "ic_test_t" + theme));
			
			topIconView1.setBackground(ThemeDrawables.getDrawableOrNull(getApplicationContext(), "ic_test_tr_t" + theme));
			topIconView2.setBackground(ThemeDrawables.getDrawableOrNull(getApplicationContext(), "ic_test_tr_t" + theme));
			topIconView3.setBackground(ThemeDrawables.getDrawableOrNull(getApplicationContext(), "ic_test_tr_t" + theme));
			topIconView4.setBackground(ThemeDrawables.getDrawableOrNull(getApplicationContext(), "ic_test_tr_t" + theme));
			topIconView5.setBackground(ThemeDrawables.getDrawableOrNull(getApplicationContext(), "ic_test_tr_t" + theme));
			
			phoneView.setImageBitmap(ThemeDrawables.getBitmapOrNull(getApplicationContext(), "phone_t" + theme));
			contactView.setImageBitmap(ThemeDrawables.getBitmapOrNull(getApplicationContext(), "contact_t" + theme));
			messageView.setImageBitmap(ThemeDrawables.getBitmapOrNull(getApplicationContext(), "message_t" + theme));
			internetView.setImageBitmap(ThemeDrawables.getBitmapOrNull(getApplicationContext(), "internet_t" + theme));
			appsView.setImageBitmap(ThemeDrawables.getBitmapOrNull(getApplicationContext(), "apps_t" + theme));
		}
		applyIconSizes();
		// When this theme flag is false, both icon rows are hidden and the taskbar icons get a
		// fixed 3-pixel padding instead of the theme dimension.
		if (ThemeDrawables.getThemeBoolean("is_main_icon_visible", getApplicationContext())) //No I18N
		{

			if (theme == -1) {
				// The default theme reads its back-or-top choice from a theme boolean; numbered
				// themes use the per-theme flag array below.
				if (ThemeDrawables.getThemeBoolean("is_icon_at_back", getApplicationContext())) //No I18N
				{
					backIconView1.setVisibility(View.VISIBLE);// back
					backIconView2.setVisibility(View.VISIBLE);
					backIconView3.setVisibility(View.VISIBLE);
					backIconView4.setVisibility(View.VISIBLE);
					backIconView5.setVisibility(View.VISIBLE);
					topIconView1.setVisibility(View.GONE);// top
					topIconView2.setVisibility(View.GONE);
					topIconView3.setVisibility(View.GONE);
					topIconView4.setVisibility(View.GONE);
					topIconView5.setVisibility(View.GONE);
				} else {
					topIconView1.setVisibility(View.VISIBLE);// top
					topIconView2.setVisibility(View.VISIBLE);
					topIconView3.setVisibility(View.VISIBLE);
					topIconView4.setVisibility(View.VISIBLE);
					topIconView5.setVisibility(View.VISIBLE);
					backIconView1.setVisibility(View.GONE);// back
					backIconView2.setVisibility(View.GONE);
					backIconView3.setVisibility(View.GONE);
					backIconView4.setVisibility(View.GONE);
					backIconView5.setVisibility(View.GONE);
				}
			} else {
				// theme is used directly as an index, so it must fall inside iconAtBackFlags,
				// which onCreate loads before applyIcons runs.
				if (FontProvider.iconAtBackFlags[theme]) {
					backIconView1.setVisibility(View.VISIBLE);// back
					backIconView2.setVisibility(View.VISIBLE);
					backIconView3.setVisibility(View.VISIBLE);
					backIconView4.setVisibility(View.VISIBLE);
					backIconView5.setVisibility(View.VISIBLE);
					topIconView1.setVisibility(View.GONE);// top
					topIconView2.setVisibility(View.GONE);
					topIconView3.setVisibility(View.GONE);
					topIconView4.setVisibility(View.GONE);
					topIconView5.setVisibility(View.GONE);
				} else {
					topIconView1.setVisibility(View.VISIBLE);// top
					topIconView2.setVisibility(View.VISIBLE);
					topIconView3.setVisibility(View.VISIBLE);
					topIconView4.setVisibility(View.VISIBLE);
					topIconView5.setVisibility(View.VISIBLE);
					backIconView1.setVisibility(View.GONE);// back
					backIconView2.setVisibility(View.GONE);
					backIconView3.setVisibility(View.GONE);
					backIconView4.setVisibility(View.GONE);
					backIconView5.setVisibility(View.GONE);
				}
			}

			// The cast drops any fractional pixel, so a dimension of 6.75 gives a padding of 6.
			int padding = (int) ThemeDrawables.getThemeDimension("main_btm_icon_padding", getApplicationContext()); //No I18N
			phoneView.setPadding(padding, padding, padding, padding);
			contactView.setPadding(padding, padding, padding, padding);
			messageView.setPadding(padding, padding, padding, padding);
			internetView.setPadding(padding, padding, padding, padding);
			appsView.setPadding(padding, padding, padding, padding);

		} else {
			phoneView.setPadding(3, 3, 3, 3);
			contactView.setPadding(3, 3, 3, 3);
			messageView.setPadding(3, 3, 3, 3);
			internetView.setPadding(3, 3, 3, 3);
			appsView.setPadding(3, 3, 3, 3);
			backIconView1.setVisibility(View.GONE);// back
			backIconView2.setVisibility(View.GONE);
			backIconView3.setVisibility(View.GONE);
			backIconView4.setVisibility(View.GONE);
			backIconView5.setVisibility(View.GONE);
			topIconView1.setVisibility(View.GONE);// top
			topIconView2.setVisibility(View.GONE);
			topIconView3.setVisibility(View.GONE);
			topIconView4.setVisibility(View.GONE);
			topIconView5.setVisibility(View.GONE);
		}

	}

	/**
	 * Gives all fifteen preview icons the same width and height, making them square. It edits each
	 * view's existing LayoutParams in place, so the views must already be inflated and found.
	 */
	public void applyIconSizes() {
		// One dimension serves as both width and height; casting truncates it the same way as the
		// padding.
		int taskIconSize = (int) ThemeDrawables.getThemeDimension("diypreviconsizesmall", getApplicationContext()); //No I18N
		backIconView1.getLayoutParams().height = taskIconSize;
		backIconView2.getLayoutParams().height = taskIconSize;
		backIconView3.getLayoutParams().height = taskIconSize;
		backIconView4.getLayoutParams().height = taskIconSize;
		backIconView5.getLayoutParams().height = taskIconSize;
		topIconView1.getLayoutParams().height = taskIconSize;
		topIconView2.getLayoutParams().height = taskIconSize;
		topIconView3.getLayoutParams().height = taskIconSize;
		topIconView4.getLayoutParams().height = taskIconSize;
		topIconView5.getLayoutParams().height = taskIconSize;
		
		phoneView.getLayoutParams().height = taskIconSize;
		contactView.getLayoutParams().height = taskIconSize;
		messageView.getLayoutParams().height = taskIconSize;
		internetView.getLayoutParams().height = taskIconSize;
		appsView.getLayoutParams().height = taskIconSize;
		
		backIconView1.getLayoutParams().width = taskIconSize;
		backIconView2.getLayoutParams().width = taskIconSize;
		backIconView3.getLayoutParams().width = taskIconSize;
		backIconView4.getLayoutParams().width = taskIconSize;
		backIconView5.getLayoutParams().width = taskIconSize;
		topIconView1.getLayoutParams().width = taskIconSize;
		topIconView2.getLayoutParams().width = taskIconSize;
		topIconView3.getLayoutParams().width = taskIconSize;
		topIconView4.getLayoutParams().width = taskIconSize;
		topIconView5.getLayoutParams().width = taskIconSize;
		
		phoneView.getLayoutParams().width = taskIconSize;
		contactView.getLayoutParams().width = taskIconSize;
		messageView.getLayoutParams().width = taskIconSize;
		internetView.getLayoutParams().width = taskIconSize;
		appsView.getLayoutParams().width = taskIconSize;
		
	}

	/**
	 * Picker and crop are chained by request code. Anything other than RESULT_OK, including a
	 * cancelled pick or a back press in the crop screen, leaves the background unchanged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent result) {
		super.onActivityResult(requestCode, resultCode, result);
		if (requestCode == 101 && resultCode == RESULT_OK) {
			if (result != null) {
				// The URI travels to MyCropActivity through this static field, not through an
				// intent extra.
				FontProvider.selectedImageUri = result.getData();
				Intent crop = new Intent(DIYActivity.this, MyCropActivity.class);
				// Request code 102 marks the crop screen's result, handled just below.
				startActivityForResult(crop, 102);
			}
		}
		if (requestCode == 102 && resultCode == RESULT_OK) {
			try {
				// MyCropActivity stores "bgbmp" with commit() before returning RESULT_OK, so the
				// new value is readable here. Any decode or wallpaper failure is only printed,
				// leaving the preview already updated.
				applyBackground();
				Bitmap bitmap = DIYActivity.decodeBase64Bitmap(prefs.getString("bgbmp", ""));
				WallpaperManager.getInstance(this).setBitmap(bitmap);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Each tab case highlights its own tab with the pressed drawable and resets the other two
		// to normal, so exactly one list tab appears selected.
		switch(v.getId()){
		case R.id.ivicon:
			
			iconTabView.setBackgroundResource(R.drawable.icon_press);
			watchBackgroundTabView.setBackgroundResource(R.drawable.clock_bg);
			watchHandTabView.setBackgroundResource(R.drawable.clock_hand);
			try {
				// Kept inside try because iconFileNames is null when the asset listing failed; the
				// list container is still shown.
				ArrayList<String> diyIconsList = new ArrayList<String>(Arrays.asList(iconFileNames));
				IconThemeAdapter iconThemeAdapter= new IconThemeAdapter(getApplicationContext(), diyIconsList ,"diy_icon");
				iconListView.setAdapter(iconThemeAdapter);
				iconListView.setOnItemClickListener(new AdapterItemClickListener(DIYActivity.this,iconThemeAdapter));
			} catch (Exception e) {
				e.printStackTrace();
			}

			iconListContainer.setVisibility(View.VISIBLE);
			break;
			
		case R.id.ivwb:
			watchBackgroundTabView.setBackgroundResource(R.drawable.clock_bg_press);
			iconTabView.setBackgroundResource(R.drawable.icon);
			watchHandTabView.setBackgroundResource(R.drawable.clock_hand);
		// Watch backgrounds come from the fixed thumbnailIds array, so no asset listing or try is
		// needed.
		WatchBackgroundAdapter watchBackgroundAdapter = new WatchBackgroundAdapter(
				getApplicationContext(), thumbnailIds);
		iconListView.setAdapter(watchBackgroundAdapter);
		iconListView.setOnItemClickListener(new WatchBackgroundClickListener(
				DIYActivity.this, watchBackgroundAdapter));

		iconListContainer.setVisibility(View.VISIBLE);

			break;
			
		case R.id.ivwh:
			watchHandTabView.setBackgroundResource(R.drawable.clock_hand_press);
			iconTabView.setBackgroundResource(R.drawable.icon);
			watchBackgroundTabView.setBackgroundResource(R.drawable.clock_bg);
			
			try {
				// Same pattern as the icon tab, using hand-style asset names from "diy_wh".
				ArrayList<String> watchHandList = new ArrayList<String>(Arrays.asList(watchHandFileNames));
				HandStyleAdapter handStyleAdp =new HandStyleAdapter(getApplicationContext(), watchHandList,"diy_wh");
				iconListView.setAdapter(handStyleAdp);
				iconListView.setOnItemClickListener(new ClockStyleClickListener(DIYActivity.this, handStyleAdp));
			} catch (Exception e) {
				e.printStackTrace();
			}

		iconListContainer.setVisibility(View.VISIBLE);
		break;
	
	// The background tab hides the list before leaving for the gallery picker.
	case R.id.ivbg:
		iconTabView.setBackgroundResource(R.drawable.icon);
		watchBackgroundTabView.setBackgroundResource(R.drawable.clock_bg);
		watchHandTabView.setBackgroundResource(R.drawable.clock_hand);
		iconListContainer.setVisibility(View.GONE);
		pickImage();
		break;
	}
	}
	
	/**
	 * Starts empty and is replaced in onCreate with the shared FontProvider.themeIndices.
	 */
	int[] themeIndices = new int[0];

	
	/**
	 * Ten watch-background thumbnails, in index order, given to WatchBackgroundAdapter.
	 */
	int[] thumbnailIds = new int[]{R.drawable.c_t0,R.drawable.c_t1,R.drawable.c_t2,R.drawable.c_t3,R.drawable.c_t4,R.drawable.c_t5,R.drawable.c_t6,R.drawable.c_t7,R.drawable.c_t8,R.drawable.c_t9};
	
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Window flags are set before setContentView, so the first layout is already fullscreen.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_diy);
		
		
        // Shared theme data is loaded once per process; the null checks skip reloading on later
        // creations. applyIcons depends on iconAtBackFlags being loaded.
        if (FontProvider.iconAtBackFlags == null) {
            FontProvider.loadIconAtBackFlags(getApplicationContext());
        }
        if(FontProvider.themeValueIndices==null){
        	FontProvider.loadThemeData(getApplicationContext());
        }
		
		// Both branches end with the same assignment; the first one loads the data first.
		if (FontProvider.themeIndices == null) {
			FontProvider.loadThemeIndices(getApplicationContext());
			themeIndices = FontProvider.themeIndices;
		} else {
			themeIndices = FontProvider.themeIndices;
		}
		try {
			iconFileNames = getAssets().list("diy_icon"); //No I18N
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		try {
			watchHandFileNames = getAssets().list("diy_wh"); //No I18N
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Default preferences, the same store MyCropActivity.saveBitmapToPrefs writes "bgbmp" to.
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		prefsEditor = prefs.edit();
		
		
		adsHelper =new AdsHelper();
		RelativeLayout contentView = (RelativeLayout) findViewById(R.id.testcontentview);
		adsHelper.showInterstitial(this);
		
		loadingIndicator = (AVLoadingIndicatorView) findViewById(R.id.loading);
		// The loading indicator starts hidden.
		loadingIndicator.hide();
		
		backgroundLayout = (RelativeLayout) findViewById(R.id.rlmain);
		iconListContainer = (RelativeLayout) findViewById(R.id.rlhlv);
		clockView = (AnalogClock) findViewById(R.id.Analogclock);
		
		iconTabView = (ImageView)findViewById(R.id.ivicon);
		watchBackgroundTabView = (ImageView)findViewById(R.id.ivwb);
		watchHandTabView = (ImageView)findViewById(R.id.ivwh);
		bgTabView = (ImageView)findViewById(R.id.ivbg);
		
		wallpaperView =(ImageView)findViewById(R.id.imageViewWallpapar);
		clockIconView =(ImageView)findViewById(R.id.imageViewclock);
		themeView =(ImageView)findViewById(R.id.imageViewTheme);
		themeSettingsView =(ImageView)findViewById(R.id.imageViewThemeSetting);
		emojiView =(ImageView)findViewById(R.id.imageViewEmoji);
		diyView =(ImageView)findViewById(R.id.imageViewDiy);
		
		backIconView1 =(ImageView)findViewById(R.id.ivback1);
		backIconView2 =(ImageView)findViewById(R.id.ivback2);
		backIconView3 =(ImageView)findViewById(R.id.ivback3);
		backIconView4 =(ImageView)findViewById(R.id.ivback4);
		backIconView5 =(ImageView)findViewById(R.id.ivback5);
		
		topIconView1 =(ImageView)findViewById(R.id.ivtop1);
		topIconView2 =(ImageView)findViewById(R.id.ivtop2);
		topIconView3 =(ImageView)findViewById(R.id.ivtop3);
		topIconView4 =(ImageView)findViewById(R.id.ivtop4);
		topIconView5 =(ImageView)findViewById(R.id.ivtop5);
		
		
		phoneView =(ImageView)findViewById(R.id.taskbar_1);
		contactView =(ImageView)findViewById(R.id.taskbar_2);
		messageView =(ImageView)findViewById(R.id.taskbar_3);
		internetView =(ImageView)findViewById(R.id.taskbar_4);
		appsView =(ImageView)findViewById(R.id.taskbar_5);
		
		
		// Runs only after every view above has been found, because it writes into
		// backgroundLayout.
		applyBackground();
		// Each clock part is stored as a Base64 string in LauncherSettings and is decoded and
		// wrapped as a drawable. The clock starts only after all four parts are set.
		Bitmap dialBitmap = decodeBase64Bitmap(LauncherSettings.getDialImage(getApplicationContext()));
		clockView.setDialDrawable(new BitmapDrawable(getResources(),dialBitmap));
		Bitmap hourHandBitmap = decodeBase64Bitmap(LauncherSettings.getHourHandImage(getApplicationContext()));
		clockView.setHourDrawable(new BitmapDrawable(getResources(),hourHandBitmap));
		Bitmap minuteHandBitmap = decodeBase64Bitmap(LauncherSettings.getMinuteHandImage(getApplicationContext()));
		clockView.setMinuteDrawable(new BitmapDrawable(getResources(),minuteHandBitmap));
		Bitmap secondHandBitmap = decodeBase64Bitmap(LauncherSettings.getSecondHandImage(getApplicationContext()));
		clockView.setSecondDrawable(new BitmapDrawable(getResources(),secondHandBitmap));
				
		clockView.start();
		
		// Needs prefs and all icon views, which are assigned above.
		applyIcons();
		
		iconTabView.setOnClickListener(this);
		watchBackgroundTabView.setOnClickListener(this);
		watchHandTabView.setOnClickListener(this);
		bgTabView.setOnClickListener(this);
		
		// Looked up last; it is only used from onClick, which cannot run before onCreate returns.
		iconListView = (HorizontalListView) findViewById(R.id.hlvList);
	
	}

	@Override
	protected void onDestroy() {
		// Identity comparison: the static is cleared only if no newer instance has replaced it
		// with its own clock.
		if (clockView == findViewById(R.id.Analogclock))
			clockView = null;
		super.onDestroy();
	}
	
}
