/*
 * Tests the list-field schema q against a message whose one list field f it reaches by raw field
 * offset. Each test writes f directly, calls a schema method with that offset, then reads f back.
 * This shows whether the schema kept, replaced, merged or froze the list. Frozen is a list that
 * counts as modifiable until its a() is called.
 */
package com.google.android.gms.c.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ListFieldSchemaTest {
    static class Message {
        List<Object> f;
    }

    /**
     * Implements both h and al. b() reports whether the list is still open, a() closes it for
     * good, and c() copies the elements into a new open Frozen, ignoring the capacity it is given.
     */
    static class Frozen extends ArrayList implements h, al {
        boolean open = true;

        public boolean b() {
            return open;
        }

        public void a() {
            open = false;
        }

        public h c(int capacity) {
            Frozen copy = new Frozen();
            copy.addAll(this);
            return copy;
        }
    }

    private final q schema = new q((byte) 0);
    private final Message message = new Message();
    private final long offset;

    public ListFieldSchemaTest() throws Exception {
        // The offset is read once per instance. JUnit builds a new instance for each test, so
        // every test starts with its own empty message.
        offset = bo.a(Message.class.getDeclaredField("f"));
    }

    @Test
    public void makesRoomInReadOnlyLists() {
        // An unmodifiable list must be swapped for a writable copy that keeps 1 and 2, so add(3)
        // works and shows up in f as [1, 2, 3].
        message.f = Collections.unmodifiableList(Arrays.asList(1, 2));
        schema.a(message, offset).add(3);
        assertEquals(Arrays.asList(1, 2, 3), message.f);

        Frozen frozen = new Frozen();
        frozen.add(1);
        frozen.a();
        message.f = frozen;
        // A Frozen that has already been closed is not handed back as it is; the schema has to put
        // a different list in f.
        assertNotSame(frozen, schema.a(message, offset));
        // The replacement must itself be a Frozen, or this cast throws. It must be open, and a
        // second call must return it unchanged because it needs no copy.
        Frozen open = (Frozen) message.f;
        assertTrue(open.b());
        assertSame(open, schema.a(message, offset));
    }

    @Test
    public void mergesOrSharesTheSourceList() {
        Message source = new Message();
        source.f = new ArrayList<>(Arrays.asList(2));
        message.f = new ArrayList<>(Arrays.asList(1));
        // Both lists are non-empty, so the source's elements are appended after the target's: [1]
        // plus [2] gives [1, 2].
        schema.a(message, source, offset);
        assertEquals(Arrays.asList(1, 2), message.f);

        message.f = new ArrayList<>();
        // When the target list is empty, the schema may store the source's list object itself
        // rather than copying it.
        schema.a(message, source, offset);
        assertSame(source.f, message.f);
    }

    @Test
    public void freezesLists() {
        message.f = new ArrayList<>(Arrays.asList(1));
        schema.b(message, offset);
        try {
            // The AssertionError is not an UnsupportedOperationException, so the catch below does
            // not swallow it and the test fails.
            message.f.add(2);
            throw new AssertionError("still modifiable");
        } catch (UnsupportedOperationException expected) {
        }

        // An o list is not frozen in place; f must be replaced by a bj view.
        message.f = new o(1);
        schema.b(message, offset);
        assertTrue(message.f instanceof bj);

        Frozen frozen = new Frozen();
        message.f = frozen;
        // A list marked with al is frozen in place: f keeps the same object, and its b() now
        // reports closed.
        schema.b(message, offset);
        assertSame(frozen, message.f);
        assertFalse(frozen.b());
    }
}
