/*
 * Click listener that moves focus to the home fragment's search field and asks the system input
 * method manager to show the soft keyboard for that field.
 */
package com.welrovan.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    SearchClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        // Focus is requested first because showSoftInput acts on the view that has input focus.
        fragment.searchEditText.requestFocus();
        ((InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(fragment.searchEditText, InputMethodManager.SHOW_IMPLICIT);
    }
}
