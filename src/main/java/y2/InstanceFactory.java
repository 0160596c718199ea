/*
 * A one-method interface whose construct call hands back an object on demand.
 */
package y2;

/** Makes a new instance (Gson's object constructor role). */
public interface InstanceFactory {
    Object construct();
}
