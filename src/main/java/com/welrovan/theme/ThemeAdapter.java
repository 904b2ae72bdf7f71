/*
 * Supplies a grid of installed theme packages, one cell per package name in themeNames, showing
 * each theme's label, its "themeimg" preview and a tick over the active theme. The label and image
 * of each cell are read through ThemeResources from that theme package's own resources every time
 * the cell is bound, and only the view lookups are kept, in the holder. The tick compares each
 * name with the "PACKAGE" preference read through ThemeFragment.prefs, while the "isDiyApply" flag
 * in this adapter's own default preferences hides every tick.
 */
package com.welrovan.theme;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrovan.constants.FontProvider;
import com.welrovan.indianlauncher.R;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class ThemeAdapter extends BaseAdapter {

	/**
	 * Package names of the themes, in grid order; position indexes it directly and it also backs
	 * getCount and getItemId.
	 */
	ArrayList<String> themeNames = new ArrayList<String>();

	final int thumbSize = 128;
	LayoutInflater inflater;
	/**
	 * Holder of the cell being bound; reset and reassigned on every getView call, so it only means
	 * something inside that call.
	 */
	ThemeViewHolder currentHolder;
	Context context;
	SharedPreferences prefs;
	RelativeLayout.LayoutParams layoutParams;

	public ThemeAdapter(Context context, ArrayList<String> themeNames) {
		super();
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.themeNames = themeNames;
		this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// One LayoutParams instance is shared by the main layout of every cell; the height is the
		// item size less 70dp, e.g. a 300px item on a screen where 70dp is 140px gives 300 x 160.
		layoutParams = new RelativeLayout.LayoutParams(
				FontProvider.themeItemSize,
				FontProvider.themeItemSize - FontProvider.dpToPx(context, 70));
	}

	public String getThemeName(int position) {
		return themeNames.get(position);
	}

	public Drawable getPreviewDrawable(int position) {
		Drawable icon = null;
		// From Lollipop the getDrawable overload that takes a Theme is used, and older releases
		// use the one-argument form; both resolve "themeimg" for this position's package.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			icon = ThemeResources
					.getThemeResources(context, themeNames.get(position))
					.getDrawable(
							ThemeResources.getDrawableId("themeimg", context,
									themeNames.get(position)),
							context.getTheme());
		} else {
			icon = ThemeResources
					.getThemeResources(context, themeNames.get(position))
					.getDrawable(
							ThemeResources.getDrawableId("themeimg", context,
									themeNames.get(position)));
		}
		return icon;
	}

	@Override
	public int getCount() {
		return themeNames.size();
	}

	@Override
	public Object getItem(final int position) {
		return getThemeName(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		currentHolder = null;
		// A null convertView means no recycled cell, so the child views are looked up once and
		// kept in a holder tagged on the view; recycled cells reuse the tag instead of calling
		// findViewById again.
		if (convertView == null) {
			currentHolder = new ThemeViewHolder(this);
			convertView = inflater.inflate(R.layout.indian_theme_griditem1,
					null);
			currentHolder.tickIcon = (ImageView) convertView
					.findViewById(R.id.tick);
			currentHolder.nameLabel = (TextView) convertView
					.findViewById(R.id.themeName);
			currentHolder.preview = (ImageView) convertView
					.findViewById(R.id.item);
			currentHolder.mainLayout = (RelativeLayout) convertView
					.findViewById(R.id.main_relative);
			currentHolder.selectLayout=(RelativeLayout) convertView
					.findViewById(R.id.rlsel);
			currentHolder.mainLayout.setLayoutParams(layoutParams);

			convertView.setTag(currentHolder);
			
			currentHolder.preview.invalidate();
			currentHolder.nameLabel.invalidate();

		} else {
			currentHolder = (ThemeViewHolder) convertView.getTag();
		}

		// The label is the theme package's "app_name" string with "Keyboard" removed; a package
		// lacking that string gives an empty label.
		String tName = ThemeResources.getThemeString("app_name",
				themeNames.get(position), context);
		tName = tName.replace("Keyboard", "");

		currentHolder.nameLabel.setText(tName);
		// A failed preview lookup is printed and skipped, so the rest of the cell is still bound.
		try {
			Drawable dr = getPreviewDrawable(position);
			currentHolder.preview.setImageDrawable(dr);
			currentHolder.preview.invalidate();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// With DIY apply on, no theme cell shows as selected, whatever package is stored.
		boolean isDiyApply = prefs.getBoolean("isDiyApply", false);
		if (isDiyApply) {
			currentHolder.tickIcon.setVisibility(View.INVISIBLE);
			currentHolder.selectLayout.setVisibility(View.INVISIBLE);
		} else {
			// Each cell's tick and selection overlay follow whether its package equals the stored
			// "PACKAGE", which falls back to the default theme package when none is stored.
			if (themeNames.get(position).equals(
					ThemeFragment.prefs.getString("PACKAGE", FontProvider.defaultThemePackage))) {
				currentHolder.tickIcon.setVisibility(View.VISIBLE);
				currentHolder.selectLayout.setVisibility(View.VISIBLE);
			} else {
				currentHolder.tickIcon.setVisibility(View.INVISIBLE);
				currentHolder.selectLayout.setVisibility(View.INVISIBLE);
			}
		}

		return convertView;
	}
}
