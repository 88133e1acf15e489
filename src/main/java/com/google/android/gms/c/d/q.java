/*
 * Manages list entries of a message object, which bo.f reads and bo.a writes back at a given
 * offset. The three-argument a ensures the stored list can take more elements by swapping empty or
 * fixed lists for growable copies. The two-argument a and the merge method both rely on it, while
 * b ends by storing a read-only list or deferring to the list's own method.
 */
package com.google.android.gms.c.d;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class q extends s {

  /**
   * Runtime class of an unmodifiable empty list, used to recognise lists wrapped by
   * Collections.unmodifiableList.
   */
  private static final Class<?> a = Collections.unmodifiableList(Collections.emptyList()).getClass();

  private q() {
  }

  // Returns the list stored at the given offset, replacing it with a mutable one that has room for extra elements.
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static <L> List<L> a(Object message, long offset, int capacity) {
    List list = (List) bo.f(message, offset);
    // An empty list is always replaced by a new one sized to capacity, and the old list's kind
    // picks the new one. A p becomes an o, an al that is also an h gets h.c(capacity), and
    // anything else becomes an ArrayList.
    if (list.isEmpty()) {
      if (list instanceof p) {
        list = new o(capacity);
      } else if ((list instanceof al) && (list instanceof h)) {
        list = ((h) list).c(capacity);
      } else {
        list = new ArrayList<>(capacity);
      }
      bo.a(message, offset, list);
    } else {
      // A non-empty unmodifiable wrapper is copied into an ArrayList. For example, 3 elements with
      // capacity 10 give an initial capacity of 13.
      if (a.isAssignableFrom(list.getClass())) {
        ArrayList newList = new ArrayList<>(list.size() + capacity);
        newList.addAll(list);
        list = newList;
        bo.a(message, offset, list);
      } else if (list instanceof bj) {
        o growableList = new o(list.size() + capacity);
        growableList.addAll(growableList.size(), (bj) list);
        list = growableList;
        bo.a(message, offset, list);
      } else if ((list instanceof al) && (list instanceof h)) {
        h extendableList = (h) list;
        // The h is replaced by h.c(size + capacity) only when b() returns false. Otherwise, and
        // for lists of any other kind, the stored list is returned unchanged.
        if (!extendableList.b()) {
          list = extendableList.c(list.size() + capacity);
          bo.a(message, offset, list);
        }
      }
    }

    return list;
  }

  q(byte unused) {
    this();
  }

  @Override
  final <L> List<L> a(Object message, long offset) {
    // Reserves room for 10 extra elements.
    return a(message, offset, 10);
  }

  // Merges the source's list into the target's list, or shares the source's list when the target's is empty.
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  final <E> void a(Object target, Object source, long offset) {
    List other = (List) bo.f(source, offset);

    List mutableList = a(target, offset, other.size());
    int mutableSize = mutableList.size();
    int otherSize = other.size();
    // Elements are appended only when both lists hold some. For example, target [x] and source [y,
    // z] leave [x, y, z] in the target, while an empty target ends up storing the very same list
    // object as the source.
    if (mutableSize > 0 && otherSize > 0) {
      mutableList.addAll(other);
    }
    mutableList = (mutableSize > 0) ? mutableList : other;
    bo.a(target, offset, mutableList);
  }

  // Makes the list stored at the given offset immutable.
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  final void b(Object message, long offset) {
    List list = (List) bo.f(message, offset);
    List immutableList;
    // A p supplies its own replacement through d().
    if (list instanceof p) {
      immutableList = ((p) list).d();
    } else if (a.isAssignableFrom(list.getClass())) {
      // An already unmodifiable wrapper is left in place.
      return;
    } else {
      if (list instanceof al) {
        if (list instanceof h) {
          h termList = (h) list;
          // An al that is also an h is never swapped: a() runs only when b() is true, and the
          // method returns either way.
          if (termList.b()) {
            termList.a();
          }
          return;
        }
      }

      // Any other list is wrapped as a read-only view, which still reflects later changes made to
      // the underlying list.
      immutableList = Collections.unmodifiableList(list);
    }
    bo.a(message, offset, immutableList);
  }
}
