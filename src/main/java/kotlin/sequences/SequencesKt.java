/*
 * Collects every element of a sequence into a list, then picks the returned list by element count
 * so empty and one-element results avoid the working ArrayList.
 */
package kotlin.sequences;

import androidx.multidex.ZipUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

public abstract class SequencesKt extends SequencesKt__SequencesJVMKt {
    public static List toList(Sequence sequence) {
        ArrayList arrayList = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        int size = arrayList.size();
        // Zero elements return EmptyList.INSTANCE, one returns ZipUtil.listOf of that element, and
        // two or more return the ArrayList itself.
        return size != 0 ? size != 1 ? arrayList : ZipUtil.listOf(arrayList.get(0)) : EmptyList.INSTANCE;
    }
}
