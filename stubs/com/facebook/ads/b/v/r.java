// Stand-in for part of Facebook's Audience Network SDK (not served): the listener of the toolbar's button (k), in
// the obfuscated name a; onButtonClicked is the name InterstitialToolbar's listeners call.
package com.facebook.ads.b.v;

public interface r {
    void a();

    default void onButtonClicked() {
        a();
    }
}
