// Stand-in for the auth client library's API client: holds what it is built with and runs each call (m) to a Task.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.api.internal.m;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class e<O extends com.google.android.gms.common.api.a_2.d> {
    final Context a;
    final com.google.android.gms.common.api.a_2<O> b;
    final O c;
    final a_2 d;

    public e(Context a, com.google.android.gms.common.api.a_2<O> b, O c, a_2 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public <A extends com.google.android.gms.common.api.a_2.b_2, R> Task<R> b(m<A, R> call) {
        TaskCompletionSource<R> result = new TaskCompletionSource<>();
        // Runs the call at once on this thread, where the library queues it for a connected
        // client.
        call.a(result);
        return result.getTask();
    }

    // The client's settings.
    public static final class a_2 {
    }
}
