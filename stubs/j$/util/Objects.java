// Stand-in for the desugared library's j$.util.Objects (java.util.Objects under the name that
// desugaring gives it on older Android); no served package has it. Only the members called here.
package j$.util;

public final class Objects {
    private Objects() {
    }

    public static boolean equals(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    public static int hashCode(Object o) {
        return java.util.Objects.hashCode(o);
    }
}
