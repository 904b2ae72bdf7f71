/*
 * Shows the launcher's full app list in one of two layouts: horizontal pages with a dot indicator,
 * or a vertical grid with letter headers. The "liststyle" preference picks the layout (0 for the
 * grid, anything else for pages). onCreate themes the status bar and icons, sorts the shared
 * IndianLauncherActivity.allApps list by label and binds both views to it. An edit-mode flag kept
 * in LauncherSettings drives the pages, so each change to it is followed by a fresh
 * AllAppsPagerAdapter and a return to currentPage. Tapping the empty top area or the dots closes
 * the screen.
 */
package com.welrovan.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.welrovan.constants.FontProvider;
import com.welrovan.constants.LauncherSettings;
import com.welrovan.customview.CircleIndicator;
import com.welrovan.indianlauncher.AdsHelper;
import com.welrovan.indianlauncher.IndianSearchActivity;
import com.welrovan.indianlauncher.R;
import com.welrovan.model.AppInfo;
import com.welrovan.theme.ThemeDrawables;
import com.welrovan.transition.TransitionHelper;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;
import com.welrovan.adapter.AppsByLetterAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.Random;

@SuppressLint("NewApi") 
public class IndianAllAppsActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, OnClickListener
{
	ViewPager viewPager;
	private AllAppsPagerAdapter pagerAdapter;
	/**
	 * Last page reported by onPageSelected; each pager rebuild jumps back to it so the user stays
	 * where they were.
	 */
	int currentPage = 0 ;
	Button editButton;
	Button sortButton;
	CircleIndicator indicator;
	ImageView moreIcon; // to show popup choose view style 
	ImageView searchIcon;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	PopupWindow popupWindow;
	StickyGridHeadersGridView appsGrid;
	ArrayList<AppInfo> appsList;
	AppsByLetterAdapter gridAdapter;
	
	// helper for interstitial ads
	public AdsHelper helper;
	
	/**
	 * Set in onCreate and cleared in onDestroy, giving other classes a way to reach the live
	 * activity; it is null while none exists.
	 */
	public static IndianAllAppsActivity instance;
		
	public void toggleEditModeAndReload()
	{
		try
		{
			// Flips the stored flag, then rebuilds the pager and refreshes the grid so both are
			// redrawn after the change.
			if(LauncherSettings.isEditMode(getApplicationContext()) == true)
				LauncherSettings.setEditMode(false,getApplicationContext());
			else
				LauncherSettings.setEditMode(true,getApplicationContext());
			
			pagerAdapter = new AllAppsPagerAdapter(IndianAllAppsActivity.this , getSupportFragmentManager()) ;
			viewPager.setAdapter(pagerAdapter);
			// A new adapter does not keep the old position, so the saved page is restored
			// explicitly.
			viewPager.setCurrentItem(currentPage);
			gridAdapter.notifyDataSetChanged();
			
		}
		catch(Exception ex)
		{
			Log.v("Exception :",ex.getMessage());
		}
	}
	
	/**
	 * Only leaves edit mode, never enters it, and does nothing when the flag is already off;
	 * unlike toggleEditModeAndReload it rebuilds only the pager, not the grid.
	 */
	public void clearFlagAndReload()
	{
		if(LauncherSettings.isEditMode(getApplicationContext()) ==true)
		{
			LauncherSettings.setEditMode(false,getApplicationContext());
			pagerAdapter = new AllAppsPagerAdapter(IndianAllAppsActivity.this , getSupportFragmentManager()) ;
			viewPager.setAdapter(pagerAdapter);
			viewPager.setCurrentItem(currentPage);
		}
	}
	
	@SuppressLint("InlinedApi")
	public void showStylePopup()
	{
		// A new window is built on every call, so its ticks and listeners always reflect the
		// preference as it is now.
		popupWindow = 
				new PopupWindow(IndianAllAppsActivity.this);
		// The window is given a background so that, together with setFocusable and
		// setOutsideTouchable below, a touch outside it dismisses it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		
		final LayoutInflater inflater = 
				IndianAllAppsActivity.this.getLayoutInflater();
		View popupView = inflater.
				inflate(R.layout.pop_window, null);
		popupWindow.setContentView(popupView);
		
		LinearLayout verticalListOption  = (LinearLayout) popupView.findViewById(R.id.llvcl);
		LinearLayout horizontalPagesOption = (LinearLayout) popupView.findViewById(R.id.llhzl);
		final ImageView verticalListTick = (ImageView) popupView.findViewById(R.id.ivcheckvcl);
		final ImageView horizontalPagesTick = (ImageView) popupView.findViewById(R.id.ivcheckhzl);
		// The default of 1 means a fresh install starts with horizontal pages, so only an explicit
		// 0 ticks the vertical option.
		int listStyle = prefs.getInt("liststyle", 1);
		if(listStyle == 0)
		{
			verticalListTick.setVisibility(View.VISIBLE);
			horizontalPagesTick.setVisibility(View.GONE);
		}else
		{
			horizontalPagesTick.setVisibility(View.VISIBLE);
			verticalListTick.setVisibility(View.GONE);
		}
		verticalListOption.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				verticalListTick.setVisibility(View.VISIBLE);
				horizontalPagesTick.setVisibility(View.GONE);
				
				// apply() stores the choice in the background; onCreate reads the same key on the
				// next launch to pick the layout.
				prefsEditor.putInt("liststyle", 0);
				prefsEditor.apply();
				popupWindow.dismiss();
				
				appsGrid.setVisibility(View.VISIBLE);
				viewPager.setVisibility(View.GONE);
				// INVISIBLE rather than GONE keeps the indicator's space in the layout while it is
				// hidden.
				indicator.setVisibility(View.INVISIBLE);
				
			}
		});
		
		horizontalPagesOption.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				horizontalPagesTick.setVisibility(View.VISIBLE);
				verticalListTick.setVisibility(View.GONE);
				prefsEditor.putInt("liststyle", 1);
				prefsEditor.apply();
				popupWindow.dismiss();
			
				
				appsGrid.setVisibility(View.GONE);
				viewPager.setVisibility(View.VISIBLE);
				indicator.setVisibility(View.VISIBLE);
				
				// Reloading all tabs apps
				if(LauncherSettings.isEditMode(getApplicationContext()) == true)
				{
					LauncherSettings.setEditMode(false,getApplicationContext());
					pagerAdapter = new AllAppsPagerAdapter(IndianAllAppsActivity.this , getSupportFragmentManager()) ;
					viewPager.setAdapter(pagerAdapter);
					viewPager.setCurrentItem(currentPage);
				}
				 
			}
		});
		
		popupWindow.setFocusable(true);
		popupWindow.setWindowLayoutMode(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(true);
		// Anchors the popup under the more icon, shifted 20 pixels down.
		popupWindow.showAsDropDown(moreIcon, 0, 20);
	}

	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{
			case R.id.buttonEdit:	
				toggleEditModeAndReload();
			break;
			case R.id.buttonSort: 
				// Sorts the shared list in place, ignoring case in the default locale: "apple"
				// sorts before "Banana" because "apple" < "banana". Labels equal apart from case
				// compare as 0 and keep their order, since Collections.sort is stable.
				Collections.sort(IndianLauncherActivity.allApps, new Comparator<AppInfo>() {

					@Override
					public int compare(AppInfo lhs, AppInfo rhs) {
						return (lhs.label.toLowerCase(Locale.getDefault()))
								.compareTo((rhs.label.toLowerCase(Locale.getDefault())));
					}
				});
				IndianLauncherActivity.reloadPages();
				
				// The pager gets a new adapter after the sort so its pages are created again
				// rather than reused.
				pagerAdapter = new AllAppsPagerAdapter(IndianAllAppsActivity.this , getSupportFragmentManager()) ;
				viewPager.setAdapter(pagerAdapter);
				
				pagerAdapter.notifyDataSetChanged();
				break;
		}
	}

	 @Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageSelected(int pos)
	{
		// Only the index is stored; each later rebuild uses it.
		currentPage = pos;
	}
	 @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        instance = this;
        
        // Let the window draw the status bar background
        try
        {
	        // Each status bar step has its own API check and try block, so one failing step is
	        // caught without skipping the others. The first block catches any exception; the next
	        // two catch only Resources.NotFoundException.
	        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
	        	window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        catch(Exception ex)
        {
        	ex.printStackTrace();
        }
       
        try
        {
        	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)    
            	window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        catch(Resources.NotFoundException ex)
        {
        	ex.printStackTrace();
        }
        
        try
        {
	        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) 
		    	window.setStatusBarColor(getResources().getColor(android.R.color.transparent));  
        }
        catch(Resources.NotFoundException ex)
        {
        	ex.printStackTrace();
        }
        
	    	setContentView(R.layout.indian_activity_all_apps);
	    	
	    	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
	        {
		    	// An accent of -1 is treated as unset and gives an opaque black bar.
		    	if(LauncherSettings.getAccentColor(this) == -1)
		       		getWindow().setStatusBarColor(0xff000000);
		    	else
		    		getWindow().setStatusBarColor(LauncherSettings.getAccentColor(this));
	        }
	    	
	    	prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	    	prefsEditor = prefs.edit();
	    	
	    	// loading an interstitial ad on one launch out of four
	    	helper = new AdsHelper();
	    	Random rand = new Random();
			  
			// nextInt(4) returns 0 to 3, so only a draw of 2 loads the ad, about one time in four.
			int randomNum = rand.nextInt(4);
			if(randomNum == 2)
	    	helper.loadInterstitial(IndianAllAppsActivity.this);
	    	
	    	viewPager = (ViewPager) findViewById(R.id.pagerView);
	    	viewPager.setOnPageChangeListener(this);
	    	indicator =  (CircleIndicator) findViewById(R.id.indicator_default);
	    	// The dot drawables are static fields, so this theme choice applies to every
	    	// CircleIndicator, not only this one. Both states use the same drawable: black when
	    	// dotcolorpos is 0 and white otherwise.
	    	if(ThemeDrawables.getThemeInteger(getApplicationContext(), "dotcolorpos") == 0)
		    {
		    	CircleIndicator.selectedDotRes = R.drawable.black_radius;
	        	CircleIndicator.unselectedDotRes = R.drawable.black_radius;
		    }
		    else
		    {
		    	CircleIndicator.selectedDotRes = R.drawable.white_radius;
	        	CircleIndicator.unselectedDotRes = R.drawable.white_radius;
		    }
	    	pagerAdapter = new AllAppsPagerAdapter(IndianAllAppsActivity.this , getSupportFragmentManager()) ;
	    	viewPager.setAdapter(pagerAdapter);
	    	// This activity listens to both the pager and the indicator, so onPageSelected keeps
	    	// currentPage in step either way.
	    	indicator.setViewPager(viewPager);
	    	indicator.setOnPageChangeListener(this);
	    	TransitionHelper.applyTransition(IndianAllAppsActivity.this, viewPager);
	    	viewPager.setCurrentItem(currentPage);
	    	
	    	editButton = (Button) findViewById(R.id.buttonEdit);
	    	sortButton = (Button) findViewById(R.id.buttonSort);
	    	
	    	// load image icons depending on theme
	    	moreIcon = (ImageView) findViewById(R.id.ivMore);
	    	searchIcon = (ImageView) findViewById(R.id.ivSearch);
	    	final int themeId = prefs.getInt("icontheme", -1);
	    	// -1 means no icon theme is chosen and selects the base drawable names. A theme id of
	    	// 3, for example, asks for "opt_xml_t3" and "search_apps_t3".
	    	if(themeId == -1)
	    	{
	    		moreIcon.setBackground(ThemeDrawables.getThemeDrawable(getApplicationContext(),"opt_xml"));
	    		searchIcon.setBackground(ThemeDrawables.getThemeDrawable(getApplicationContext(),"search_apps"));
	    	}
	    	else
	    	{
	    		moreIcon.setBackground(ThemeDrawables.getThemeDrawable(getApplicationContext(),"opt_xml_t"+themeId));
		    	searchIcon.setBackground(ThemeDrawables.getThemeDrawable(getApplicationContext(),"search_apps_t"+themeId));
	    	}
	    	
	    	moreIcon.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					showStylePopup();
				}
			});
	    	
	    	searchIcon.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					startActivity(new Intent(IndianAllAppsActivity.this,IndianSearchActivity.class));
					// The same null animation is used for enter and exit, so the search screen
					// appears without a transition.
					overridePendingTransition(R.anim.null_animation, R.anim.null_animation);
				}
			});
	    	
	    	
	    	editButton.setOnClickListener(this);
	    	sortButton.setOnClickListener(this);
	    	editButton.setTypeface(FontProvider.getTypeface(this));
	    	sortButton.setTypeface(FontProvider.getTypeface(this));
	    	
	    	// Register click on empty area at the top of the screen to finish
	    	findViewById(R.id.rltop).setOnClickListener(new OnClickListener() 
	    	{
				
				@Override
				public void onClick(View v)
				{
					// Closing slides the screen up; after that, if the launcher has no ad loaded
					// yet, it is asked to load one. Any exception, such as the launcher instance
					// being null, is printed and ignored.
					finish();
					overridePendingTransition(R.anim.null_animation, R.anim.activity_slide_out_up);
					
					// show ad when quit
					try
					{
						if(IndianLauncherActivity.instance.isAdLoaded == false)
							 IndianLauncherActivity.instance.helper.loadInterstitial(
									 IndianLauncherActivity.instance);
						
					}
					catch(Exception ex)
					{
						ex.printStackTrace();
					}
					
				}
			});
	    	
	    	// Register click on dots indicator to close this activity.
	    	indicator.setOnClickListener(new OnClickListener() 
	    	{
				
				@Override
				public void onClick(View v)
				{
					finish();
					overridePendingTransition(R.anim.null_animation, R.anim.activity_slide_out_up);
					
					// show ad when quit
					try
					{
						// Same ad step as the top-area tap.
						if(IndianLauncherActivity.instance.isAdLoaded == false)
							 IndianLauncherActivity.instance.helper.loadInterstitial(
									 IndianLauncherActivity.instance);
					}
					catch(Exception ex)
					{
						ex.printStackTrace();
					}
				}
			});
	    	
	    	// Every opening of the screen leaves edit mode off, whatever was stored before.
	    	LauncherSettings.setEditMode(false,getApplicationContext());
	    	appsGrid = (StickyGridHeadersGridView) findViewById(R.id.gvApps);
	    	// This is the same list object as IndianLauncherActivity.allApps, not a copy, so the
	    	// sort below also reorders the launcher's list.
	    	appsList = IndianLauncherActivity.allApps;
	    	
	    	Collections.sort(appsList, new Comparator<AppInfo>() {

				@Override
				public int compare(AppInfo lhs, AppInfo rhs) {
					
					return (lhs.label.toLowerCase(Locale.getDefault()))
							.compareTo((rhs.label.toLowerCase(Locale.getDefault())));
				}
			});
	    	gridAdapter = new AppsByLetterAdapter(getApplicationContext().getApplicationContext(), 
	    			appsList, R.layout.header,false,false);
	    	appsGrid.setAdapter(gridAdapter);
	    	// The same key and default as the popup decide which view is shown; only 0 shows the
	    	// grid.
	    	int list_style = prefs.getInt("liststyle", 1);
	    	if(list_style == 0)
		    {
	    		appsGrid.setVisibility(View.VISIBLE);
	    		viewPager.setVisibility(View.GONE);
	    		indicator.setVisibility(View.INVISIBLE);
		    	
		    }else{
		    	
		    	viewPager.setVisibility(View.VISIBLE);
	    		appsGrid.setVisibility(View.GONE);
	    		indicator.setVisibility(View.VISIBLE);
		    }
	    	
    }
	    
	    @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event)
	    {
	        // Applies to back, home, power, menu and search. In edit mode, the first press only
	        // leaves edit mode, redraws the grid and pager at the saved page and returns false.
	        // Outside edit mode, the press closes the screen through onBackPressed and reports the
	        // key as handled.
	        if(    (keyCode == KeyEvent.KEYCODE_HOME)
	            || (keyCode == KeyEvent.KEYCODE_POWER)
	            || (keyCode == KeyEvent.KEYCODE_BACK)
	            || (keyCode == KeyEvent.KEYCODE_MENU)
	            || (keyCode == KeyEvent.KEYCODE_SEARCH)
	          )
	        {
	        	if(LauncherSettings.isEditMode(IndianAllAppsActivity.this) == true)
	        	{
	        		LauncherSettings.setEditMode(false,IndianAllAppsActivity.this);
	        		gridAdapter.notifyDataSetChanged();
	        		pagerAdapter = new AllAppsPagerAdapter(IndianAllAppsActivity.this , getSupportFragmentManager()) ;
					viewPager.setAdapter(pagerAdapter);
					viewPager.setCurrentItem(currentPage);
	        		return false;
	        	}
	        	super.onBackPressed();
	        	return true;
	        }
	        return super.onKeyDown(keyCode, event);
	    }
	    
	    @Override
	    protected void onResume() 
	    {
	    	super.onResume();
	    	// The button text follows the accent colour, which is re-read on every resume.
	    	if(editButton != null)
	    	editButton.setTextColor(LauncherSettings.getAccentColor(getApplicationContext()));
	    }
	    
	    @Override
	    protected void onDestroy() 
	    {
	    	super.onDestroy();
	    	// The field is cleared only if it still points here, so destroying an older instance
	    	// cannot wipe a newer one's reference.
	    	if(instance == this)
	    	instance = null;
	    }
}
