// Stand-in for the protobuf runtime's read-only view of a string list.
package com.google.android.gms.c.d;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

final class bj extends AbstractList implements p, RandomAccess {
    private final p a;

    bj(p a) {
        this.a = a;
    }

    public Object get(int index) {
        return a.get(index);
    }

    public int size() {
        return a.size();
    }

    public Object b(int index) {
        return a.b(index);
    }

    public void a(xi item) {
        throw new UnsupportedOperationException();
    }

    public List<?> c() {
        return a.c();
    }

    public p d() {
        return this;
    }
}
