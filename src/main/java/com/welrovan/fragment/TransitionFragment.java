/*
 * Lists page transition effects by name and lets the user pick one. When the view is built, the
 * saved effect index is applied, and each tap applies the tapped index through
 * IndianSettingsActivity.applyEffect.
 */
package com.welrovan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welrovan.constants.LauncherSettings;
import com.welrovan.features.IndianSettingsActivity;
import com.welrovan.features.TextListAdapter;
import com.welrovan.indianlauncher.R;

public class TransitionFragment extends android.support.v4.app.Fragment {

    ListView listView;
    /**
     * An entry's position in this array is the index passed to applyEffect, so reordering or
     * inserting names changes which effect a stored index selects.
     */
    String[] transitions = new String[]
            {"AccordionTransformer", "CubeInTransformer", "CubeOutTransformer", "DepthPageTransformer",
                    "ForegroundToBackground", "BackgroundToForeground", "RotateDownTransformer",
                    "RotateUpTransformer", "ScaleInOutTransformer", "TabletTransformer", "ZoomOutSlideTransformer"};


    TextListAdapter transitionAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View v = inflater.inflate(
                R.layout.set_transition_fragment, container, false);


        listView = (ListView) v.findViewById(R.id.Transition);
        transitionAdapter = new TextListAdapter(getActivity().getApplicationContext(), transitions);
        listView.setAdapter(transitionAdapter);

        // Applying the stored index each time the view is created keeps the active effect matched
        // to the saved setting.
        int index = LauncherSettings.getTransitionEffect(getActivity());
        IndianSettingsActivity.applyEffect(index);
        listView.setOnItemClickListener(new TransitionItemClickListener(this));
        return v;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
