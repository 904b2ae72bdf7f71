/*
 * Backs the online pack grid with a list of StickerInfo entries. Each cell shows a label cut from
 * the zip URL's file name and a thumbnail that Ion loads behind a placeholder. setItems replaces
 * the list after loading, and removeEntry shrinks it after a download; both notify the view to
 * redraw.
 */
package com.welrovan.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.ion.Ion;
import com.welrovan.indianlauncher.R;

import java.util.ArrayList;

public class OnlineEmojiAdapter extends BaseAdapter {
    Context context;
    ArrayList<StickerInfo> items;
    LayoutInflater inflater;

    public OnlineEmojiAdapter(Context context, ArrayList<StickerInfo> items) {
        this.context = context;
        // The list is held, not copied, so removeEntry also shrinks the list the caller passed in.
        this.items = items;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public StickerInfo getEntry(int position) {
        return items.get(position);
    }

    public void setItems(ArrayList<StickerInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void removeEntry(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int i) {
        return getEntry(i);
    }

    /**
     * Ids are plain positions, so they shift whenever an entry is removed.
     */
    public long getItemId(int i) {
        return i;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        EmojiViewHolder holder;
        // A new cell is inflated and tagged only when no recycled view is offered. Recycled cells
        // reuse the holder stored in their tag.
        if (convertView == null) {
            holder = new EmojiViewHolder(this);

            convertView = inflater.inflate(R.layout.emoji_online_layout, null);
            holder.icon = (ImageView) convertView
                    .findViewById(R.id.grid_item1);
            holder.label = (TextView) convertView.findViewById(R.id.txttext);
            convertView.setTag(holder);
        } else {
            holder = (EmojiViewHolder) convertView.getTag();
        }

        StickerInfo item = items.get(position);
        String stickerName = item.zipUrl;
        // The label is the text between the zip URL's last slash and last dot, e.g.
        // ".../packs/cats.zip" gives "cats".
        stickerName = stickerName.substring(item.zipUrl.lastIndexOf("/") + 1, item.zipUrl.lastIndexOf("."));

        Ion.with(holder.icon)
                .placeholder(R.drawable.load_icon)
                .load(item.thumbPath);

        holder.label.setText(stickerName);

        return convertView;
    }
}
