/*
 * Shows one page of the launcher's app grid. The pager passes a one-based page number in the
 * arguments. The fragment copies that page's apps from the shared static
 * IndianLauncherActivity.pages into its own list and gives that list to an AppGridAdapter.
 * Arguments must be set before the view is created.
 */
package com.welrovan.features;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.welrovan.adapter.AppGridAdapter;
import com.welrovan.fragment.IndianLauncherActivity;
import com.welrovan.indianlauncher.R;
import com.welrovan.model.AppInfo;

import java.util.ArrayList;

public class AppGridFragment extends Fragment {

    public ViewGroup root;

    private static final int[] colors = new int[]{
            0xff33b5e5, 0xffaa66cc, 0xff99cc00, 0xffffbb33, 0xffff4444
    };
    GridView grid;
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        root = (ViewGroup) inflater.inflate(R.layout.indian_app_grid_layout, container, false);
        // The number is one-based, so page 1 reads pages index 0. If the key is absent, getInt
        // yields 0, and pages.get(-1) then throws.
        int position = getArguments().getInt("EXTRA_POSITION");
        grid = (GridView) root.findViewById(R.id.vgv);

        grid.setVisibility(View.VISIBLE);
        // The loop copies the page element by element, so the adapter holds its own list rather
        // than the shared page list.
        apps = new ArrayList<>();
        for (int i = 0; i < IndianLauncherActivity.pages.get(position - 1).size(); i++) {
            apps.add(IndianLauncherActivity.pages.get(position - 1).get(i));
        }
        grid.setAdapter(new AppGridAdapter(getActivity(), apps, false, false));
        return root;
    }
    ArrayList<AppInfo> apps;
}
