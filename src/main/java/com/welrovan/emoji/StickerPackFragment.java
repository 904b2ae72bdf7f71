/*
 * Shows one pack's images in a grid, and tapping an image shares it. The pack name travels in the
 * fragment arguments. onCreateView looks its image list up in StickerManager.packFiles each time
 * the view is built.
 */
package com.welrovan.emoji;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.welrovan.indianlauncher.R;

import java.util.ArrayList;

public class StickerPackFragment extends Fragment {

    ArrayList<String> images = new ArrayList<>();
    StickerAdapter adapter;
    GridView gridView;

    // The framework re-creates the fragment with this one; the pack's name stays in the arguments
    public StickerPackFragment() {
    }

    /**
     * The name is stored in the arguments, so a fragment re-created through the empty constructor
     * still knows its pack. The list set here is replaced in onCreateView.
     */
    StickerPackFragment(String packName) {
        images = new ArrayList<>();
        images = StickerManager.packFiles.get(packName);
        Bundle args = new Bundle();
        args.putString("packName", packName);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sample_fragment, container, false);
        images = StickerManager.packFiles.get(getArguments().getString("packName"));

        gridView = (GridView) view.findViewById(R.id.gvtheme);
        adapter = new StickerAdapter(getActivity(), images);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ShareClickListener(this));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
