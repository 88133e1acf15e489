// Stand-in for the protobuf runtime's growable string list.
package com.google.android.gms.c.d;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class o extends ArrayList implements p {
    o(int capacity) {
        super(capacity);
    }

    public Object b(int index) {
        return get(index);
    }

    public void a(xi item) {
        add(item);
    }

    public List<?> c() {
        return Collections.unmodifiableList(this);
    }

    public p d() {
        return new bj(this);
    }
}
