// Stand-in for the ad download SDK's default listener factory (not served); ListenerHolder keeps the one
// shared instance.
package app.download2;

public final class DefaultListenerFactory {
}
