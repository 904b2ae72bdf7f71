/*
 * Shows a list of text labels with a check on the row whose index equals the saved transition
 * effect. The string array's order must match the effect indices. Rows reuse the font list layout
 * and cache their views in a holder stored in the view tag.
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

import com.welrovan.constants.LauncherSettings;
import com.welrovan.indianlauncher.R;

public class TextListAdapter extends BaseAdapter {

    Context context;
    String[] items;
    LayoutInflater inflater;

    public TextListAdapter(Context cx, String[] items) {
        context = cx;
        this.items = items;
        inflater = (LayoutInflater) cx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    //Number of items adapter has
    public int getCount() {
        return items.length;
    }

    public Object getItem(int idx) {
        return items[idx];
    }

    public long getItemId(int idx) {
        return idx;
    }

    /**
     * Only new rows are inflated, into the font and transition item layout. Every row, new or
     * recycled, then has its label and check reset, so a reused row shows its new position's text.
     */
    public View getView(int idx, View convertView, ViewGroup group) {


        TextItemHolder holder = null;
        if (convertView == null) {

            holder = new TextItemHolder(this);
            convertView = inflater.inflate(R.layout.indian_fontandtransition_item, null);

            holder.check = (ImageView) convertView.findViewById(R.id.ivchek);
            holder.label = (TextView) convertView.findViewById(R.id.txtfcolor);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.rl_fcolor);

            convertView.setTag(holder);

        }
        holder = (TextItemHolder) convertView.getTag();
        holder.label.setText(items[idx]);

        // The saved effect is compared to the row position, not to the text. Index 0 therefore
        // marks the first string, and a saved value outside 0 to items.length minus 1 marks no
        // row.
        if (LauncherSettings.getTransitionEffect(context) == idx) {
            holder.check.setVisibility(View.VISIBLE);
        } else {
            holder.check.setVisibility(View.GONE);
        }

        return convertView;
    }
}
