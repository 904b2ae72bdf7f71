/*
 * Delegates each row's view to an AppGridAdapter built over the same apps list, then gives the row
 * a click that opens the app at its position. Header ids come from each label's uppercase first
 * letter, so apps with the same initial share one header.
 */
package com.welrovan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;
import com.welrovan.fragment.AppItemClickListener;
import com.welrovan.model.AppInfo;

import java.util.ArrayList;

// The apps, sorted by label by the caller, under sticky headers of their first letter;
// the items are AppGridAdapter's and open the app (or uninstall it in edit mode)
public class AppsByLetterAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {
    Context context;
    ArrayList<AppInfo> apps;
    int headerLayoutId;
    AppGridAdapter itemAdapter;

    public AppsByLetterAdapter(Context context, ArrayList<AppInfo> apps, int headerLayoutId,
             boolean roundIcons, boolean refreshIcons) {
        this.context = context;
        this.apps = apps;
        this.headerLayoutId = headerLayoutId;
        itemAdapter = new AppGridAdapter(context, apps, roundIcons, refreshIcons);
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int pos) {
        return apps.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Positions serve as ids, so an id names a slot, not a particular app.
        return pos;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = itemAdapter.getView(position, convertView, parent);
        // The listener is set on every bind, recycled rows included, so a reused row opens the app
        // at its new position.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppItemClickListener.openApp(context, apps.get(position));
            }
        });
        return row;
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the uppercase first char as a number: "maps" and "Mail" both give 'M',
        // 77, so they fall under one header.
        return Character.toUpperCase(apps.get(position).label.charAt(0));
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // Headers are inflated only when nothing is recycled; a recycled header just gets new
        // text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(headerLayoutId, parent, false);
        }
        // The header layout must hold a TextView with id android.R.id.text1.
        TextView headerText = (TextView) convertView.findViewById(android.R.id.text1);
        // Casting the id back to char gives the letter again, e.g. 77 becomes "M".
        headerText.setText(String.valueOf((char) getHeaderId(position)));
        return convertView;
    }
}
