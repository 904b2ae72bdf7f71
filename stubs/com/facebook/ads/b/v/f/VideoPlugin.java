// Stand-in for part of Facebook's Audience Network SDK (not served): something that attaches to the video view
// (b_2.a) to follow its events, and detaches from it (b_2.b).
package com.facebook.ads.b.v.f;

public interface VideoPlugin {
    default void attach(b_2 video) {
    }

    default void detach(b_2 video) {
    }
}
