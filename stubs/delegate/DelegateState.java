// Stand-in for the ad download SDK's delegate-screen state (renamed to delegate.DelegateState, not served).
package delegate;

public final class DelegateState {
}
