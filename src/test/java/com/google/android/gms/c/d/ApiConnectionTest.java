/*
 * Plain JUnit tests, without Robolectric, that run qr through a subclass whose a hands out a
 * prepared Future and counts how often it is asked for. One test expects b to return the same
 * client twice while a runs only once, then runs a qq through a and expects its Task to carry the
 * value set by the inner m. The other test expects b to turn a failed future into a
 * RuntimeException whose message ends with the cause's message.
 */
package com.google.android.gms.c.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.internal.m;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import org.junit.Test;

public class ApiConnectionTest {
    static class Options extends qo {
        public qo a() {
            return new Options();
        }
    }

    static class Connection extends qr<Options> {
        /**
         * Counts calls to a, so the test can check how many times the future was requested.
         */
        int resolved;
        Future<qm<Options>> future;

        Future<qm<Options>> a() {
            resolved++;
            return future;
        }
    }

    @Test
    public void resolvesOnceAndRunsCalls() {
        Connection connection = new Connection();
        qm<Options> client = new qm<>(new qp<>(null, null, new Options(), null));
        // The future is already completed, so nothing has to wait for it.
        connection.future = CompletableFuture.completedFuture(client);
        assertSame(client, connection.b());
        assertSame(client, connection.b());
        assertEquals(1, connection.resolved);

        String result = connection.a(new qq<a_2.b_2, String>() {
            public String a() {
                return "call";
            }

            // The test expects the Task's result to be the "done" set here, not the "call" string
            // returned by a.
            public m<a_2.b_2, String> b() {
                return new m<a_2.b_2, String>() {
                    public void a(TaskCompletionSource<String> source) {
                        source.setResult("done");
                    }
                };
            }
        }).getResult();
        assertEquals("done", result);
    }

    @Test
    public void reportsAFailedConnectionWithItsMessage() {
        Connection connection = new Connection();
        // The failure's message "offline" must appear at the end of the thrown exception's
        // message.
        connection.future = CompletableFuture.failedFuture(new IllegalStateException("offline"));
        try {
            connection.b();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().endsWith("offline"));
        }
    }
}
