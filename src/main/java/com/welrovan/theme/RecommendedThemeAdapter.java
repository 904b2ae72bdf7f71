/*
 * Backs the Online grid with a list of image URLs. Each cell loads its image with Ion, showing a
 * placeholder while it loads. A tap hands the cell's position to RecommendedItemClickListener,
 * which opens the matching store page through openStore.
 */
package com.welrovan.theme;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.koushikdutta.ion.Ion;
import com.welrovan.constants.FontProvider;
import com.welrovan.indianlauncher.R;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class RecommendedThemeAdapter extends BaseAdapter {
	LayoutInflater inflater;
	ArrayList<String> themeUrls = new ArrayList<String>();
	final int iconSize = 128;
	Context context;
	ViewHolder holder;
	/**
	 * One square size for every cell, taken from FontProvider.iconSize.
	 */
	RelativeLayout.LayoutParams itemParams;

	public RecommendedThemeAdapter(Context cxt, ArrayList<String> loadedUrls) {
		inflater = (LayoutInflater) cxt
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		context = cxt;
		themeUrls = loadedUrls;
		itemParams = new RelativeLayout.LayoutParams(FontProvider.iconSize,
				FontProvider.iconSize);

	}

	/**
	 * Tries the market: scheme first. If startActivity throws, for example because nothing handles
	 * that scheme, it tries the web store address. If that also fails, it shows a toast.
	 */
	final void openStore(String packagename, int position) {

		try {

			Uri uri = Uri.parse("market://details?id=" + packagename);
			Intent i = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(i);

		} catch (Exception e) {

			try {

				Uri uri = Uri
						.parse("https://play.google.com/store/apps/details?id="
								+ packagename);
				Intent i = new Intent(Intent.ACTION_VIEW, uri);
				context.startActivity(i);

			} catch (Exception ee) {

				Toast.makeText(context, "Playstore is Not Installed...!",
						Toast.LENGTH_LONG).show();

			}

		}

	}

	public String getUrl(int index) {

		return themeUrls.get(index);

	}

	@Override
	public int getCount() {
		return themeUrls.size();
	}

	@Override
	public Object getItem(int position) {
		return getUrl(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled row brings its holder in the tag, so the findViewById calls run only once for
		// each inflated view.
		holder = null;

		if (convertView == null) {
			holder = new ViewHolder(this);

			// With a null parent, the layout's root parameters are not applied, which is why the
			// container gets itemParams explicitly below.
			convertView = inflater.inflate(R.layout.keypadthemerecommended_item,
					null);

			holder.icon = (ImageView) convertView.findViewById(R.id.item);
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.main_relative);
			holder.container.setLayoutParams(itemParams);
			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();

		}

		try {
			// Loads the image for this position, including into a recycled cell; any exception is
			// logged and the cell stays as it is.
			Ion.with(holder.icon).placeholder(R.drawable.load_icon)
					.load(getUrl(position));

		} catch (Exception e) {

			e.printStackTrace();
		}

		// Replaced on every bind, because a recycled cell may now show a different position.
		holder.container.setOnClickListener(new RecommendedItemClickListener(this, position) );

		return convertView;
	}
}
