/*
 * Robolectric tests that drive sf, built with the application context and a key string, through a
 * recording callback, plus parcel round trips for several Parcelable types. The callback appends
 * to got in the order calls arrive: a token then an account for a success, or one Status for a
 * failure. The tests therefore read got by index in the order of their requests. roundTrip writes
 * a value into a fresh Parcel, rewinds it and reads it back through the type's creator.
 */
package com.google.android.gms.c.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.a.c;
import com.google.firebase.auth.a_2;
import com.google.firebase.auth.ai;
import com.google.firebase.auth.as;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthClientTest {
    private final sf client = new sf(RuntimeEnvironment.getApplication(), "key");
    /**
     * The tests read got right after each call, so they rely on the callback having run before the
     * call returns.
     */
    private final List<Object> got = new ArrayList<>();
    private final so callback = new so() {
        @Override
        public void a(ve token, ux account) {
            got.add(token);
            got.add(account);
        }

        @Override
        public void a(Status failure) {
            got.add(failure);
        }
    };

    @Test
    public void signUpEndsWithTokenAndAccount() {
        client.a(new no(null), callback);

        ve token = (ve) got.get(0);
        ux account = (ux) got.get(1);
        assertTrue(token.a());
        assertEquals("Bearer", token.c_3);
        assertTrue(account.a.length() > 0);
        assertEquals(Boolean.TRUE, account.k);
    }

    @Test
    public void refusedRequestsReachTheCallbackAsStatus() {
        // got must then hold one Status per request, in request order: the first for mt and the
        // second for og. The og token is built with issued_at set to the current time.
        client.a(new mt("refresh"), callback);
        String unknownToken = "{\"access_token\":\"none\",\"expires_in\":3600,\"issued_at\":" + System.currentTimeMillis() + "}";
        client.a(new og(unknownToken), callback);

        assertEquals(17006, ((Status) got.get(0)).getStatusCode());
        assertEquals(17017, ((Status) got.get(1)).getStatusCode());
    }

    /**
     * setDataPosition(0) rewinds the parcel after writing. Without it the creator would start
     * reading at the end of the data.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void parcelsRoundTripAndSkipUnknownFields() {
        op status = roundTrip(new op(new Status(17012), new as("phone", "t"), "access", "refresh"), op.CREATOR);
        assertEquals(17012, status.a.getStatusCode());
        assertEquals("t", status.b.b);
        assertEquals("access", status.c_3);
        assertEquals("refresh", status.d);

        // A null middle field must come back as null, not as an empty value.
        on signOut = roundTrip(new on("id", null, new a_2("url", 4)), on.CREATOR);
        assertEquals("id", signOut.a);
        assertNull(signOut.b);
        assertEquals(4, signOut.c_3.i);

        or infos = roundTrip(new or("id", Collections.singletonList(new vi("google.com", "u1")), new as("p", "t")), or.CREATOR);
        assertEquals("u1", infos.a().get(0).b);
        assertEquals("p", infos.c_3.a);

        ok change = roundTrip(new ok(new ai("Ann", "http://p", false, true), "tok"), ok.CREATOR);
        assertEquals("Ann", change.a.a);
        assertEquals("http://p", change.a.e.toString());
        assertEquals("tok", change.b);

        // A parcel is built by hand: a header opened with c.a, a field numbered 9 that the reader
        // is expected to skip, then field 2, closed with c.b. The test expects a to stay null and
        // b to be read.
        Parcel parcel = Parcel.obtain();
        int header = c.a(parcel, 20293);
        c.a(parcel, 9, new as("x", "y"), 0);
        c.a(parcel, 2, "tok");
        c.b(parcel, header);
        parcel.setDataPosition(0);
        // om is used directly as the creator, and its result is cast to ok.
        ok partial = (ok) new om().createFromParcel(parcel);
        assertNull(partial.a);
        assertEquals("tok", partial.b);
    }
}
