// Stand-in for the protobuf runtime's marker of lists the schema may freeze in place.
package com.google.android.gms.c.d;

interface al {
}
