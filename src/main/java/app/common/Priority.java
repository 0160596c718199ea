/*
 * Integer-backed priority levels, NONE (0) up to MAX (4), that compare by value. equals and
 * hashCode both use only value, so equal priorities hash alike and work as map keys.
 */
package app.common;

import java.util.Arrays;

public final class Priority {

    @Override
    public int hashCode() {
        Object[] objArr = {Integer.valueOf(this.value)};
        return Arrays.hashCode(objArr);
    }

    public static final Priority NONE = new Priority(0);
    public static final Priority LOW = new Priority(1);
    public static final Priority MEDIUM = new Priority(2);
    public static final Priority HIGH = new Priority(3);
    public static final Priority MAX = new Priority(4);
    public final int value;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact Priority class, so new Priority(2).equals(MEDIUM) is true while any
        // other type is false.
        if (obj != null && Priority.class == obj.getClass()) {
            return this.value == ((Priority) obj).value;
        }
        return false;
    }

    public Priority(int i) {
        this.value = i;
    }
}
