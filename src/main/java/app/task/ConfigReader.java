/*
 * A single lookup method that takes a slash path and a fallback string.
 */
package app.task;

/** Reads a value from a JSON config by a slash path, for example "/a/b". */
public interface ConfigReader {
    String getJsonValue(String path, String defaultValue);
}
