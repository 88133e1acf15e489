// Stand-in for the auth client library's API call: a() runs it and completes the given source.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class m<A extends com.google.android.gms.common.api.a_2.b_2, ResultT> {
    /**
     * Gets only the source, where the library's call also gets its client.
     */
    public abstract void a(TaskCompletionSource<ResultT> result);
}
