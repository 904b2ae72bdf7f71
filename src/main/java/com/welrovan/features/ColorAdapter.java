/*
 * Lists font colour choices for a settings screen. Each row reuses a holder that caches its views.
 * A row shows a swatch from FontProvider, a sample label in that colour and the app font, and a
 * check mark on the colour that matches the saved font colour.
 */
package com.welrovan.features;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrovan.constants.FontProvider;
import com.welrovan.constants.LauncherSettings;
import com.welrovan.indianlauncher.R;

public class ColorAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    int[] colors;

    public ColorAdapter(Context cx, int[] colors) {
        context = cx;
        this.colors = colors;
        this.inflater = (LayoutInflater) cx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    //Number of items adapter has
    public int getCount() {
        return colors.length;
    }

    public Object getItem(int idx) {
        return colors[idx];
    }

    public long getItemId(int idx) {
        return idx;
    }

    /**
     * Rows are inflated only when the list offers no recycled view, and the holder is kept in the
     * view's tag. Every call, recycled or new, resets the swatch, label and check, so no stale
     * state from an earlier row shows through.
     */
    public View getView(int idx, View convertView, ViewGroup group) {

        ColorViewHolder holder = null;
        if (convertView == null) {

            holder = new ColorViewHolder(this);
            convertView = inflater.inflate(R.layout.indian_fontcolor_item, null);

            holder.check = (ImageView) convertView.findViewById(R.id.ivchek);
            holder.swatch = (ImageView) convertView.findViewById(R.id.ivclr);
            holder.label = (TextView) convertView.findViewById(R.id.txtfcolor);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.rl_fcolor);

            convertView.setTag(holder);

        }
        holder = (ColorViewHolder) convertView.getTag();
        // The swatch array is indexed by the same position as colors, so it needs at least as many
        // entries.
        holder.swatch.setImageDrawable(FontProvider.colorSwatches[idx]);

        // Position 30, the 31st row, is labelled "More Colors" and drawn in colors[1] rather than
        // its own colour. Every other row shows the sample text in colors[idx].
        if (idx == 30) {
            holder.label.setText("More Colors");
            holder.label.setTextColor(colors[1]);
            holder.label.setTypeface(FontProvider.getTypeface(context));

        } else {
            holder.label.setText("Indian Launcher");
            holder.label.setTextColor(colors[idx]);
            holder.label.setTypeface(FontProvider.getTypeface(context));
        }

        // The check is shown whenever the saved colour equals this row's colour. If two rows hold
        // the same value, both show a check.
        if (LauncherSettings.getFontColor(context) == colors[idx]) {
            holder.check.setVisibility(View.VISIBLE);
        } else {
            holder.check.setVisibility(View.GONE);
        }

        return convertView;
    }
}
