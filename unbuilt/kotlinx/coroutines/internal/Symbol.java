/*
 * Uses the integer classId to choose among several behaviours sharing one string. Acting as a
 * remote call, accept hands that string and a task completion source to one of two client methods.
 * Acting as a zzap, zza wraps a fresh Symbol carrying the same string in a write call. With
 * classId 0, toString wraps the string in angle brackets.
 */
package kotlinx.coroutines.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.internal.zzaj;
import com.google.android.gms.internal.games_v2.zzap;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class Symbol implements RemoteCall, zzap {

    // Selects which behaviour this shared class provides.
    public final int classId;
    public String symbol;

    public Symbol(String name, int i) {
        classId = i;
        symbol = name;
    }

    /**
     * symbol stays null here, and accept, zza and getVersionName pass that null on.
     */
    public Symbol(int i) {
        classId = i;
    }

    @Override
    public void accept(Object client, Object object) {
        zzaj zzaj = (zzaj) client;
        TaskCompletionSource that = (TaskCompletionSource) object;
        switch (classId) {
            case 3:
                zzaj.zzT(that, symbol);
                break;
            default:
                zzaj.zzO(that, symbol);
                break;
        }
    }

    @Override
    public Task zza(GoogleApi googleApi) {
        switch (classId) {
            case 4:
                // classId 4 builds the inner call with classId 3, so accept sends it to zzT under
                // key 6695. Every other id builds classId 6, which reaches zzO.
                return googleApi.doWrite(TaskApiCall.builder().run(new Symbol(symbol,3)).setMethodKey(6695).build());
            default:
                return googleApi.doWrite(TaskApiCall.builder().run(new Symbol(symbol,6)).setMethodKey(6694).build());
        }
    }

    public final String getVersionName() {
        return symbol;
    }

    public String toString() {
        switch (classId) {
            case 0:
                return "<" + symbol + '>';
            default:
                return super.toString();
        }
    }

    /**
     * Static, so the bundle is the same whatever any instance holds.
     */
    public static Bundle getExtras() {
        Bundle extras = new Bundle();
        extras.putString("query_info_type", "requester_type_5");
        return extras;
    }
}
