// Stand-in for part of Facebook's Audience Network SDK (not served): a back-press listener of the
// AudienceNetworkActivity; onBackPressed() returns true when it handled the press (the activity stays open).
package com.facebook.ads;

public interface OnBackPressedListener {
    boolean onBackPressed();
}
