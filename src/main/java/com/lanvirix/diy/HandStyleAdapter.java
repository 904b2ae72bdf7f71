/*
 * Supplies grid cells for clock-hand style thumbnails. Each cell shows an asset image from the
 * given folder, plus a selection overlay that appears only when "isWatch" is true and the cell's
 * position equals the saved "wh" value. Inflated cells keep a HandStyleViewHolder in their tag for
 * reuse, and Picasso loads the images.
 */
package com.lanvirix.diy;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.welrovan.indianlauncher.R;

import java.util.ArrayList;

public class HandStyleAdapter extends BaseAdapter {

	// variables
	Context context;
	/**
	 * Asset file names inside folder, one per grid position; getCount, getItem and the image path
	 * all index this list.
	 */
	ArrayList<String> fileNames;
	String folder;
	SharedPreferences prefs;
	LayoutInflater inflater;

	// initializer
	public HandStyleAdapter(Context context, ArrayList<String> fileNames,
			String folder) {
		this.context = context;
		this.fileNames = fileNames;
		this.folder = folder;
		prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return fileNames.size();
	}

	@Override
	public Object getItem(int position) {
		return fileNames.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View v, ViewGroup parent) {
		// if the view does not exist, inflate it from the pre-defined layout
		// and set the corresponding tag
		if (v == null) {
			// A holder is built only when a new view is inflated; recycled views reuse the one in
			// their tag, so the findViewById lookups run once per view.
			HandStyleViewHolder holder = new HandStyleViewHolder(this);
			v = inflater.inflate(R.layout.diy_icon_adpt_item, null);

			holder.frame = (FrameLayout) v.findViewById(R.id.frm);
			holder.thumbnail = (ImageView) v.findViewById(R.id.grid_item);
			holder.selectionOverlay = (RelativeLayout) v
					.findViewById(R.id.rlselimg);

			v.setTag(holder);
		}

		// get the view holder for current view
		HandStyleViewHolder holder = (HandStyleViewHolder) v.getTag();
		holder.thumbnail.setVisibility(View.VISIBLE);

		// Each branch sets the overlay's visibility explicitly because a recycled view may still
		// show it from an earlier position. For example, with isWatch true and wh 4, only position
		// 4 shows it, and wh -1 hides it everywhere.
		boolean isWatch = prefs.getBoolean("isWatch", false);
		int value = prefs.getInt("wh", -1);
		if (!isWatch) {
			holder.selectionOverlay.setVisibility(View.GONE);

		} else {
			if (value == -1) {
				holder.selectionOverlay.setVisibility(View.GONE);
			} else if (value == position) {

				holder.selectionOverlay.setVisibility(View.VISIBLE);
			} else {

				holder.selectionOverlay.setVisibility(View.GONE);
			}

		}
		String uri = "file:///android_asset/" + folder + "/"
				+ fileNames.get(position);

		// set image from asset to the ImageView
		Picasso.with(context).load(Uri.parse(uri)).fit()
				.centerInside().placeholder(R.drawable.load_icon)
				.error(R.drawable.load_icon).into(holder.thumbnail);

		return v;
	}

}
