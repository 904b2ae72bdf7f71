// Stand-in for part of Facebook's Audience Network SDK (not served): why the video starts playing.
package com.facebook.ads.b.v.f.a;

public enum a {
    USER_STARTED
}
