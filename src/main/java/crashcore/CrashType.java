/*
 * Has a single constant, so every report that uses this type has the same kind.
 */
package crashcore;

/**
 * The kind of a crash report; CUSTOM_JAVA is a report the app builds itself.
 */
public enum CrashType {
    CUSTOM_JAVA
}
