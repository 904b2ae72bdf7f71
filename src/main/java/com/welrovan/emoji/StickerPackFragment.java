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

    StickerPackFragment(String packName) {
        images = new ArrayList<>();
        images = StickerManager.packFiles.get(packName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sample_fragment, container, false);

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
