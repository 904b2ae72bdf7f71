// Stand-in for part of Facebook's Audience Network SDK (not served): when a fader (o) hides its view.
package com.facebook.ads.b.v.f.c;

public enum w {
    FADE_OUT_ON_PLAY
}
