// Stand-in for an auth client library internal: the auth service that sf implements, one call per request type.
package com.google.android.gms.c.d;

public abstract class sq {
    public abstract void a(ma request, so callback);

    public abstract void a(mc request, so callback);

    public abstract void a(me request, so callback);

    public abstract void a(mg request, so callback);

    public abstract void a(mi request, so callback);

    public abstract void a(ml request, so callback);

    public abstract void a(mn request, so callback);

    public abstract void a(mp request, so callback);

    public abstract void a(mr request, so callback);

    public abstract void a(mt request, so callback);

    public abstract void a(mv request, so callback);

    public abstract void a(mx request, so callback);

    public abstract void a(mz request, so callback);

    public abstract void a(nb request, so callback);

    public abstract void a(nd request, so callback);

    public abstract void a(nf request, so callback);

    public abstract void a(nh request, so callback);

    public abstract void a(nj request, so callback);

    public abstract void a(nm request, so callback);

    public abstract void a(no request, so callback);

    public abstract void a(nq request, so callback);

    public abstract void a(ns request, so callback);

    public abstract void a(nu request, so callback);

    public abstract void a(nw request, so callback);

    public abstract void a(ny request, so callback);

    public abstract void a(oa request, so callback);

    public abstract void a(oc request, so callback);

    public abstract void a(oe request, so callback);

    public abstract void a(og request, so callback);

    public abstract void a(oi request, so callback);

    public abstract void a(ok request, so callback);

    public abstract void a(on request, so callback);
}
