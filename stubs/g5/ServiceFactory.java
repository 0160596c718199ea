// Stand-in for the ad download SDK's service factory (renamed to g5.ServiceFactory, not served).
package g5;

public final class ServiceFactory {
}
