/*
 * Applies the transition effect at the tapped list position, then notifies the fragment's list
 * adapter so its rows are rebuilt after the change.
 */
package com.welrovan.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.welrovan.features.IndianSettingsActivity;

class TransitionItemClickListener implements AdapterView.OnItemClickListener {
    final TransitionFragment fragment;

     TransitionItemClickListener(TransitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        IndianSettingsActivity.applyEffect(position);
        fragment.transitionAdapter.notifyDataSetChanged();
    }
}
