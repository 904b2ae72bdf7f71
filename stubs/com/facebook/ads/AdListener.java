// Stand-in for Facebook's Audience Network SDK (com.facebook.ads, not served), in the names the app calls:
// a = loaded, b = clicked, c = impression logged.
package com.facebook.ads;

public interface AdListener {
    void a(Ad ad);

    void onError(Ad ad, AdError error);

    void b(Ad ad);

    void c(Ad ad);
}
