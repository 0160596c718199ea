// Stand-in for the ad download SDK's install-plan dialog callback (renamed to core.PlanDialogCallback, not served).
package core;

public final class PlanDialogCallback {
}
