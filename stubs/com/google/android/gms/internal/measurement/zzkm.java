// Stand-in for a Google Play services internal type; only its name is used here.
package com.google.android.gms.internal.measurement;

public final class zzkm {
}
