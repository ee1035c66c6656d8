// Stand-in for a Google Play services internal (its shaded protobuf): zzA, the number of bytes
// that an int takes as an unsigned varint, 7 bits a byte.
package com.google.android.gms.internal.measurement;

public final class zzjj {
    private zzjj() {
    }

    public static int zzA(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
