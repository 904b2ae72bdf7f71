// Stand-in for part of Facebook's Audience Network SDK (not served): the readable twin of o, which it joins.
package com.facebook.ads;

public interface OnBackPressedListener extends o {
    boolean onBackPressed();

    @Override
    default boolean a() {
        return onBackPressed();
    }
}
