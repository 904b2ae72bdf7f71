// Stand-in for part of Facebook's Audience Network SDK (not served): what a viewability checker (a) calls once its
// view is viewable.
package com.facebook.ads.b.t;

public abstract class b {
    public abstract void a();
}
