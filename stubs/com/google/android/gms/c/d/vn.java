// Stand-in for an auth client library internal: a list of records in an answer.
package com.google.android.gms.c.d;

import java.util.ArrayList;
import java.util.List;

final class vn<T> {
    final List<T> a = new ArrayList<>();
}
