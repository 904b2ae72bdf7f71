/*
 * Feeds adapter views with wallpaper thumbnails from a shared list of WallpaperInfo, reusing rows
 * through a ViewHolder kept in each view's tag. Each entry's source string decides where its
 * thumbnail loads from and whether the download overlay shows.
 */
package com.welrovan.wallpapar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.koushikdutta.ion.Ion;
import com.welrovan.indianlauncher.R;
import com.welrovan.model.WallpaperInfo;

import java.util.ArrayList;

public class WallpaperAdapter extends BaseAdapter {

	Context context;
	ArrayList<WallpaperInfo> items;
	LayoutInflater inflater;

	public WallpaperAdapter(Context context, ArrayList<WallpaperInfo> items) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public WallpaperInfo getItemAt(int pos) {
		return items.get(pos);
	}

	/**
	 * Appends to the same list object passed to the constructor, so the caller's list grows too;
	 * notifyDataSetChanged then makes the attached view redraw.
	 */
	public void addItems(ArrayList<WallpaperInfo> newItemsList) {
		items.addAll(newItemsList);
		notifyDataSetChanged();
	}

	/**
	 * Switching source to "SD" hides the download overlay on the next getView, since only "ONLINE"
	 * shows it.
	 */
	public void markAsSdCard(int position) {
		items.get(position).isDownloaded = true;
		items.get(position).source = "SD";
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int pos, View view, ViewGroup parent) {

		ViewHolder holder;
		// Inflates only when no recycled row is given; recycled rows already carry their holder.
		if (view == null) {
			holder = new ViewHolder(this);
			view = inflater.inflate(R.layout.online_bg_layout, null);
			holder.thumbnail = (ImageView) view.findViewById(R.id.imgTheme);
			holder.downloadLayout = (RelativeLayout) view.findViewById(R.id.downloadlay);
			view.setTag(holder);
		} else
			holder = (ViewHolder) view.getTag();

		WallpaperInfo wallpaper = getItemAt(pos);
		if (wallpaper.source.equals("ONLINE")) {
			holder.downloadLayout.setVisibility(View.VISIBLE);
		} else {
			holder.downloadLayout.setVisibility(View.GONE);
		}
		// Bundled assets load from the Theme asset folder by file name; any other source loads
		// from wallpaper.url.
		if (wallpaper.source.equals("ASSET")) {
			String url = "file:///android_asset/Theme/" + wallpaper.fileName;
			Ion.with(holder.thumbnail)
					.placeholder(R.drawable.load_icon).load(url);
		} else {
			Ion.with(holder.thumbnail)
					.placeholder(R.drawable.load_icon).load(wallpaper.url);
		}
		return view;
	}
}
