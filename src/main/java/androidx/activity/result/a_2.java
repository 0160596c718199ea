/*
 * Static helpers that join two or three strings or start a StringBuilder; the pairs h/y and i/z
 * behave alike. A null argument is joined or appended as "null", except in q and t, where new
 * StringBuilder(null) throws NullPointerException.
 */
package androidx.activity.result;

/** The app's outlined string concatenations (the code calls them by these short names). */
public final class a_2 {
    private a_2() {
    }

    public static String h(String a, String b) {
        return a + b;
    }

    public static String y(String a, String b) {
        return a + b;
    }

    public static String i(String a, String b, String c) {
        return a + b + c;
    }

    public static String z(String a, String b, String c) {
        return a + b + c;
    }

    public static String n(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static StringBuilder q(String a) {
        return new StringBuilder(a);
    }

    public static StringBuilder t(String a, String b) {
        return new StringBuilder(a).append(b);
    }
}
