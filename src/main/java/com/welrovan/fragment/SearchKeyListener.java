/*
 * Listens for keys on the home search field: Enter hides the keyboard and clears focus, and
 * returning false leaves the event for normal handling.
 */
package com.welrovan.fragment;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {
    final HomeFragment fragment;

    SearchKeyListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            fragment.hideKeyboard(fragment.searchEditText);
            fragment.searchEditText.clearFocus();
        }
        return false;
    }
}
