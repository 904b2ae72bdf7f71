/*
 * Supplies a grid or list with one thumbnail per drawable resource id in the given array, and
 * marks the item whose position equals the saved "wb" preference, only while the "isWatch" flag is
 * true. getView reuses recycled views through a WatchBackgroundViewHolder kept in the view's tag,
 * reads both preferences again on every call, and lets Picasso load each image.
 */
package com.lanvirix.diy;

import android.content.Context;
import android.content.SharedPreferences;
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

public class WatchBackgroundAdapter extends BaseAdapter {

	// variables
	Context context;
	SharedPreferences prefs;
	LayoutInflater inflater;
	/**
	 * Positions index straight into this array, so its length is the item count.
	 */
	int[] resourceIds;

	// initializer
	public WatchBackgroundAdapter(Context context, int[] resourceIds) {

		// fill model
		this.context = context;
		this.resourceIds = resourceIds;
		prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * A position outside 0 to length minus 1 throws ArrayIndexOutOfBoundsException.
	 */
	public Integer getResourceId(int position) {
		return resourceIds[position];
	}

	@Override
	public int getCount() {
		return resourceIds.length;
	}

	@Override
	public Object getItem(int position) {
		return getResourceId(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, not the resource id.
		return position;
	}

	@Override
	public View getView(final int position, View v, ViewGroup parent) {
		// if the view does not exist, inflate it from the pre-defined layout
		// and set the corresponding tag
		if (v == null) {
			WatchBackgroundViewHolder holder = new WatchBackgroundViewHolder(
					this);
			v = inflater.inflate(R.layout.diy_wbg_adpt_item, null);

			holder.frame = (FrameLayout) v.findViewById(R.id.frm);
			holder.thumbnail = (ImageView) v.findViewById(R.id.grid_item);
			holder.selectionOverlay = (RelativeLayout) v
					.findViewById(R.id.rlselimg);

			// Keeping the holder in the tag lets a recycled view skip the findViewById lookups
			// later.
			v.setTag(holder);
		}

		// get the view holder for current view
		WatchBackgroundViewHolder holder = (WatchBackgroundViewHolder) v.getTag();
		holder.thumbnail.setVisibility(View.VISIBLE);

		// Example: with isWatch true and wb 2, only position 2 shows the overlay; wb left unset
		// reads as -1 and hides it everywhere.
		boolean isWatch = prefs.getBoolean("isWatch", false);
		int value = prefs.getInt("wb", -1);
		// Each branch sets visibility explicitly because a recycled view may still show the
		// overlay from its earlier position.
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
		// set image from the resource to the ImageView
		Picasso.with(context).load(getResourceId(position).intValue())
				.fit().centerInside().placeholder(R.drawable.load_icon)
				.error(R.drawable.load_icon).into(holder.thumbnail);

		return v;
	}

}
