/*
 * Has a single method, so a lambda can stand in for anything with a show step.
 */
package e9;

/** Something that can be shown or started. */
public interface Startable {
    void show();
}
