/*
 * Refilters the search activity's app grid on every text change; only onTextChanged acts, while
 * the before and after callbacks do nothing.
 */
package com.welrovan.indianlauncher;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final IndianSearchActivity activity;

    SearchTextWatcher(IndianSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // The query is read from the box, trimmed and lowercased, so "  Cam " is filtered as
        // "cam"; Android runs each filter request asynchronously.
        activity.adapter.getFilter().filter(activity.searchBox.getText().toString().trim().toLowerCase());
    }
}
