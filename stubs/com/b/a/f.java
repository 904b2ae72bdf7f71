// Stand-in for com.b.a.f (the wheel types of the colour picker behind com.b.a, not served): FLOWER is the one
// wheel the stand-in draws.
package com.b.a;

public enum f {
    FLOWER
}
