/*
 * Exposes one shared DefaultListenerFactory, created when the class loads.
 */
package app.download2;

public abstract class ListenerHolder {
    public static final DefaultListenerFactory instance = new DefaultListenerFactory();
}
