package com.google.android.gms.c.d;

/**
 * Should not be instantiated directly.
 */
public class pm {

    /**
     * Protected, so only subclasses can construct it.
     */
    protected pm() {
        // do not instantiate
    }
}
