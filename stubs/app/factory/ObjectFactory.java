// Stand-in for a library object-constructor interface (not served under this name) that app.dispatch.DeleteConfirmListener implements.
package app.factory;

public interface ObjectFactory {
    Object createEnumMap();
}
