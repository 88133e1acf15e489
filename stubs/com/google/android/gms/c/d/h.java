// Stand-in for the protobuf runtime's list frozen in place: b() while modifiable, a() freezes, c(n) copies with room for n.
package com.google.android.gms.c.d;

import java.util.List;

interface h extends List {
    boolean b();

    void a();

    h c(int capacity);
}
