/*
 * Android's Filter runs performFiltering on a worker thread and publishResults on the UI thread,
 * so matches are built from allApps in the background and then swapped into the adapter's shown
 * apps list, leaving allApps whole for later queries.
 */
package com.welrovan.adapter;

import android.widget.Filter;

import com.welrovan.model.AppInfo;

import java.util.ArrayList;

// Filters AppSearchAdapter's apps by label, ignoring case; an empty text shows all apps
class AppFilter extends Filter {
    final AppSearchAdapter adapter;

    AppFilter(AppSearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String text = constraint.toString().toLowerCase();
        ArrayList<AppInfo> matches = new ArrayList<>();
        for (AppInfo app : adapter.allApps) {
            // Substring match on lowercased text, so "cam" matches both "Camera" and "WebCam".
            if (app.label.toLowerCase().contains(text)) {
                matches.add(app);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.apps = (ArrayList<AppInfo>) results.values;
        adapter.notifyDataSetChanged();
    }
}
