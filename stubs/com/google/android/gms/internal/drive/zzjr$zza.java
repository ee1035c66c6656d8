// Stand-in for a Google Play services internal (its shaded protobuf): zzad, the number of bytes
// that an int takes as an unsigned varint.
package com.google.android.gms.internal.drive;

import com.google.android.gms.internal.measurement.zzjj;

public final class zzjr$zza {
    private zzjr$zza() {
    }

    public static int zzad(int value) {
        return zzjj.zzA(value);
    }
}
