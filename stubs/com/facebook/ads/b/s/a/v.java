// Stand-in for part of Facebook's Audience Network SDK (not served): how an ad's window shows (s).
package com.facebook.ads.b.s.a;

public enum v {
    DEFAULT,
    FULL_SCREEN
}
