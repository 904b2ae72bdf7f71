/*
 * Defines an intro slide that blocks moving on until all four storage and location permissions are
 * granted. canMoveFurther checks each one on the activity, and handleButtonClick asks for all four
 * at once. The layout's button is wired to a click listener built with this slide. TargetApi marks
 * the runtime permission calls as API 23 code.
 */
package com.welrovan.indianlauncher;

import agency.tango.materialintroscreen.SlideFragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@TargetApi(Build.VERSION_CODES.M)
public class PermissionSlide extends SlideFragment {
    static final String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    public int backgroundColor() {
        return R.color.colorPrimary;
    }

    @Override
    public int buttonsColor() {
        return R.color.colorAccent;
    }

    @Override
    public boolean canMoveFurther() {
        // Returns false at the first permission not granted, so the order of the array does not
        // change the result.
        for (String permission : permissions) {
            if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    @Override
    public String cantMoveFurtherErrorMessage() {
        // Shown when canMoveFurther returns false.
        return "Please Grant The Permissions To Continue...!";
    }

    public void handleButtonClick() {
        // Request code 1; the result goes to the activity, and the slide checks again through
        // canMoveFurther.
        getActivity().requestPermissions(permissions, 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.indian_slide_permission, container, false);
        view.findViewById(R.id.permission_button).setOnClickListener(new PermissionSlideClickListener(this));
        return view;
    }
}
