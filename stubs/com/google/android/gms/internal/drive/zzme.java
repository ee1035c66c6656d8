// Stand-in for a Google Play services internal type; only its name is used here.
package com.google.android.gms.internal.drive;

public final class zzme {
}
