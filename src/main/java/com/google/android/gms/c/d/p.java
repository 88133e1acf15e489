/*
 * Extends a raw List with an indexed b, an a that takes an xi, a c returning a list, and a d
 * returning a p.
 */
package com.google.android.gms.c.d;

import java.util.List;

public interface p extends List {
    Object b(int index);

    void a(xi item);

    List<?> c();

    p d();
}
