/*
 * Lists font choices as 16 rows, each showing the same label text in a different typeface taken
 * from FontProvider by row index. A check mark marks the row whose index equals the saved font
 * index. Views are recycled through a cached holder.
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

public class FontAdapter extends BaseAdapter {

    Context context;
    String label;
    LayoutInflater inflater;

    public FontAdapter(Context cx, String label) {
        context = cx;
        this.label = label;
        inflater = (LayoutInflater) cx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    //Number of items adapter has
    public int getCount() {
        // The count is fixed at 16, so getFontTypeface is asked only for indices 0 through 15.
        return 16;
    }

    public Object getItem(int idx) {
        // Every position returns the same label, so a row's item does not tell which font it
        // stands for; only its index does.
        return label;
    }

    public long getItemId(int idx) {
        return idx;
    }

    public View getView(int idx, View convertView, ViewGroup group) {


        FontViewHolder holder = null;
        if (convertView == null) {

            holder = new FontViewHolder(this);
            convertView = inflater.inflate(R.layout.indian_fontandtransition_item, null);

            holder.check = (ImageView) convertView.findViewById(R.id.ivchek);
            holder.title = (TextView) convertView.findViewById(R.id.txtfcolor);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.rl_fcolor);

            convertView.setTag(holder);

        }
        // New and recycled rows both reach this point. The text, typeface and check are set on
        // every call, so a reused row shows the font for its new position.
        holder = (FontViewHolder) convertView.getTag();

        holder.title.setText(label);
        holder.title.setTypeface(FontProvider.getFontTypeface(context, idx));
        if (LauncherSettings.getFontIndex(context) == idx) {
            holder.check.setVisibility(View.VISIBLE);
        } else {
            holder.check.setVisibility(View.GONE);
        }

        return convertView;
    }
}
