// Stand-in for the helper that the shrinker placed under this name in the app: listOf, the
// one-element list that kotlin.sequences.SequencesKt.toList returns for a single element.
package androidx.multidex;

import java.util.Collections;
import java.util.List;

public final class ZipUtil {
    private ZipUtil() {
    }

    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }
}
