/*
 * Carries one fixed integer code, set at construction.
 */
package app.util;

import app.core.CodeCarrier;

public final class CodeHolder implements CodeCarrier {
    public final int code;

    public CodeHolder(int code) {
        this.code = code;
    }
}
