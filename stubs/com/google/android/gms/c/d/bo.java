// Stand-in for the protobuf runtime's unsafe access: reads and writes an object field of a message at its field offset.
package com.google.android.gms.c.d;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

final class bo {
    private static final Unsafe a;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            a = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    static long a(Field field) {
        return a.objectFieldOffset(field);
    }

    static Object f(Object message, long offset) {
        return a.getObject(message, offset);
    }

    static void a(Object message, long offset, Object value) {
        a.putObject(message, offset, value);
    }
}
