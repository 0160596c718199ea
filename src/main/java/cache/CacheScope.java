/*
 * Enumerates the two cache scope values, Session and None.
 */
package cache;

public enum CacheScope {
    Session,
    None;
}
