/*
 * Feeds the clock theme grid one cell per thumbnail file name and loads each image from the app's
 * thumb asset folder with Picasso. Cell views are recycled through a holder kept in each view's
 * tag. The list order sets both the cell position and the item id.
 */
package com.welrovan.indianlauncher;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ClockThemeAdapter extends BaseAdapter {
	
	Context context;
	ArrayList<String> items;//Thumbnail file names
	LayoutInflater inflater;
	
	public ClockThemeAdapter(Context context, ArrayList<String> list) {//Constructor of our Adapter Class
		this.context = context;
		this.items = list;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so an id matches the same thumbnail only while the list
		// keeps its order.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		
        ClockThemeViewHolder holder;
        // A new cell is inflated and its views are looked up once. A recycled cell reuses the
        // holder stored in its tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            holder = new ClockThemeViewHolder(this);
            convertView = inflater.inflate(R.layout.indian_custom_gallery_grid_item, null);
            holder.frame = (FrameLayout) convertView.findViewById(R.id.frm);
            holder.image = (ImageView) convertView.findViewById(R.id.grid_item);
            convertView.setTag(holder);
        } else {
            holder = (ClockThemeViewHolder) convertView.getTag();
        }
		String uri = "";
		holder.image.setVisibility(View.VISIBLE);
        uri = "file:///android_asset/thumb/" + items.get(position);
        Picasso.with(context).load(Uri.parse(uri)).fit().centerInside().placeholder(R.drawable.load_icon).error(R.drawable.load_icon).into(holder.image);//Load the thumbnail
		
		return convertView;
	}
}
