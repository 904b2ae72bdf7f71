// Stand-in for com.b.a.h (the colour picker behind com.b.a, not served): told each colour the person picks on the wheel.
package com.b.a;

public interface h {
    void a(int color);
}
