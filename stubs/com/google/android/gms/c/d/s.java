// Stand-in for the protobuf runtime's list-field schema, which q implements.
package com.google.android.gms.c.d;

import java.util.List;

abstract class s {
    abstract <L> List<L> a(Object message, long offset);

    abstract <E> void a(Object target, Object source, long offset);

    abstract void b(Object message, long offset);
}
