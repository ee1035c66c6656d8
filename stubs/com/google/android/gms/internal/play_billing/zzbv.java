// Stand-in for a Google Play services internal (its shaded protobuf): zzw, the number of bytes
// that an int takes as an unsigned varint.
package com.google.android.gms.internal.play_billing;

import com.google.android.gms.internal.measurement.zzjj;

public final class zzbv {
    private zzbv() {
    }

    public static int zzw(int value) {
        return zzjj.zzA(value);
    }
}
