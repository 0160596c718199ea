// Stand-in for the ad download SDK's listener hub (app.task2.ListenerHub, not served).
package app.task2;

public final class ListenerHub {
}
