/*
 * Declares an empty public class whose only member is a no-argument constructor.
 */
package com.facebook.ads.b.u;

public class b {
    public b() {
    }
}
