package com.welrovan.emoji;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.io.File;

class ShareClickListener implements AdapterView.OnItemClickListener {
    final StickerPackFragment fragment;

    ShareClickListener(StickerPackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String targetPath = parent.getItemAtPosition(position).toString().replace("file://", "");
        Uri targetUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            targetUri = FileProvider.getUriForFile(fragment.getActivity().getApplicationContext(),
                    fragment.getActivity().getApplicationContext().getPackageName() + ".fileprovider", new File(targetPath));
        } else {
            targetUri = Uri.fromFile(new File(targetPath));
        }
        if (targetUri != null) {
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_STREAM, targetUri);
            sharingIntent.setType("image/*");
            // Lets the receiving app read the content URI for this share.
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fragment.startActivity(Intent.createChooser(sharingIntent, "Share Image using"));
        } else {
            Toast.makeText(fragment.getActivity().getApplicationContext(), "Sorry! Something Wrong!", Toast.LENGTH_LONG).show();
        }
    }
}
