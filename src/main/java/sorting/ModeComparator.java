/*
 * Comparator whose mode chooses the rule. Mode 1 uses natural ordering, mode 3 orders constructors
 * by parameter count, and any other mode compares strings from index 4 on.
 */
package sorting;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Constructor;
import java.util.Comparator;

public final class ModeComparator implements Comparator {
    public final int mode;

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (mode) {
            default:
                // Compares characters from index 4 on, then falls back to length.
                String a = (String) obj;
                String b = (String) obj2;
                Intrinsics.checkNotNullParameter(a, "a");
                Intrinsics.checkNotNullParameter(b, "b");
                int minLength = Math.min(a.length(), b.length());
                // Example: "abcdX" against "wxyzA" compares 'X' with 'A' and returns 1. Strings of
                // up to four characters differ only by length, so "ab" sorts before "abcd".
                for (int i = 4; i < minLength; i++) {
                    char charA = a.charAt(i);
                    char charB = b.charAt(i);
                    if (charA != charB) {
                        return Intrinsics.compare(charA, charB) < 0 ? -1 : 1;
                    }
                }
                int aLen = a.length();
                int bLen = b.length();
                return aLen == bLen ? 0 : aLen < bLen ? -1 : 1;
            case 1:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 3:
                // The arguments are swapped, so constructors with more parameters come first.
                return Intrinsics.compare(((Constructor) obj2).getParameterTypes().length, ((Constructor) obj).getParameterTypes().length);
        }
    }

    public ModeComparator(int mode) {
        this.mode = mode;
    }
}
