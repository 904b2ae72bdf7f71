// Stand-in for part of Facebook's Audience Network SDK (not served): what a countdown button (aj) says once it can be
// pressed.
package com.facebook.ads.b.v.f.c;

public enum an {
    SKIP_BUTTON_MODE("Skip");

    final String label;

    an(String label) {
        this.label = label;
    }
}
