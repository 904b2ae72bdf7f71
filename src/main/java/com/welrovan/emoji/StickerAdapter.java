package com.welrovan.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.koushikdutta.ion.Ion;
import com.welrovan.indianlauncher.R;

import java.util.ArrayList;

public class StickerAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> paths;
    LayoutInflater inflater;

    public StickerAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        // The list is held, not copied; it is the one stored in StickerManager.packFiles for the
        // pack.
        this.paths = paths;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public String getPath(int position) {
        return paths.get(position);
    }

    public int getCount() {
        return paths.size();
    }

    public Object getItem(int i) {
        return getPath(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final StickerViewHolder holder;
        // A new cell is inflated only when no recycled view is offered. Otherwise the holder is
        // taken from the view's tag.
        if (convertView == null) {
            holder = new StickerViewHolder(this);

            convertView = inflater.inflate(R.layout.online_stk_layout, null);
            holder.image = (ImageView) convertView
                    .findViewById(R.id.imgTheme);
            convertView.setTag(holder);
        } else {
            holder = (StickerViewHolder) convertView.getTag();
        }

        String path = getPath(position);

        Ion.with(holder.image)
                .placeholder(R.drawable.load_icon)
                .load(path);
        // The animation restarts on every bind, including when scrolling brings a recycled cell
        // back.
        Animation anim = AnimationUtils.loadAnimation(
                context, R.anim.fab_in);
        anim.setDuration(500);
        anim.setInterpolator(context, android.R.interpolator.decelerate_quint);
        holder.image.startAnimation(anim);
        return convertView;
    }
}
