/*
 * Shows one page of launcher apps as a grid. newInstance stores the page number in the arguments,
 * and onCreate reads it back. onCreateView then copies that page's entries from the shared
 * IndianLauncherActivity.pages list into a local list and hands it to an AppGridAdapter. Long
 * presses go to the activity's edit-mode toggle, and item clicks go to AppItemClickListener. Two
 * helpers map an index to an animation resource.
 */
package com.welrovan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.welrovan.adapter.AppGridAdapter;
import com.welrovan.indianlauncher.R;
import com.welrovan.model.AppInfo;

import java.util.ArrayList;

public class AppPageFragment extends android.support.v4.app.Fragment {


    /**
     * Set in onCreate from the "page" argument; it must be a valid index into
     * IndianLauncherActivity.pages or onCreateView throws.
     */
    private int pageIndex;
    GridView gridView;
    public ViewGroup rootView;
    /**
     * Incremented once for each system app while the page is built.
     */
    int systemAppCount = 0;
    ArrayList<AppInfo> apps;


    /**
     * Use this factory rather than the constructor, because onCreate reads the "page" argument and
     * fails when no arguments are set.
     */
    public static AppPageFragment newInstance(int page) {
        AppPageFragment appPageFragment = new AppPageFragment();
        Bundle args = new Bundle();
        args.putInt("page", page);
        appPageFragment.setArguments(args);
        return appPageFragment;
    }


    /**
     * Every index, known or not, yields tooltip_exit.
     */
    final int exitAnimation(int animIndex) {
        int animateEffect = R.anim.tooltip_exit;
        switch (animIndex) {

            default:
                animateEffect = R.anim.tooltip_exit;
                break;
        }
        return animateEffect;
    }

    /**
     * Indexes 4 to 9 and 12 keep the tooltip_enter default, and any index outside 0 to 15, such as
     * 20, falls to tooltip_exit.
     */
    final int enterAnimation(int animIndex) {
        int animateEffect = R.anim.tooltip_enter;
        switch (animIndex) {
            case 0:
                animateEffect = R.anim.modal_out;
                break;
            case 1:
                animateEffect = R.anim.shake;
                break;
            case 2:
                animateEffect = R.anim.translate_in;
                break;
            case 3:
                animateEffect = R.anim.translate_out;
                break;
            case 4:
                break;
            case 5:
                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                break;
            case 9:
                break;
            case 10:
                animateEffect = R.anim.success_bow_roate;
                break;
            case 11:
                animateEffect = R.anim.success_mask_layout;
                break;
            case 12:
                break;
            case 13:
                animateEffect = R.anim.tooltip_exit;
                break;
            case 14:
                animateEffect = R.anim.transition_apps_enter;
                break;
            case 15:
                animateEffect = R.anim.transition_apps_exit;
                break;
            default:
                animateEffect = R.anim.tooltip_exit;
                break;

        }
        return animateEffect;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageIndex = getArguments().getInt("page");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.indian_all_apps_fragment, container, false);
        gridView = (GridView) rootView.findViewById(R.id.vgv);
        gridView.setVisibility(View.VISIBLE);
        gridView.setOnItemLongClickListener(new AppLongClickListener(this));

        apps = new ArrayList<>();

        // An empty page skips the loop and yields an empty grid.
        if (IndianLauncherActivity.pages.get(pageIndex).size() > 0) {
            for (int i = 0; i < IndianLauncherActivity.pages.get(pageIndex).size(); i++) {
                // Clears the cached icon on the shared entry itself, since the local list holds
                // the same references rather than copies.
                IndianLauncherActivity.pages.get(pageIndex).get(i).iconBitmap = null;
                apps.add(IndianLauncherActivity.pages.get(pageIndex).get(i));
                if (IndianLauncherActivity.pages.get(pageIndex).get(i).isSystemApp)
                    systemAppCount++;
            }

        }
        // The adapter is given the local list, so it shows only this page's apps.
        AppGridAdapter galleryAdapter = new AppGridAdapter(getActivity(), apps, false, false);
        gridView.setAdapter(galleryAdapter);
        gridView.setOnItemClickListener(new AppItemClickListener(this));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
