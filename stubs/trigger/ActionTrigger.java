// Stand-in for an ad download SDK interface (renamed to trigger.ActionTrigger, not served); the code calls none of
// its members.
package trigger;

public interface ActionTrigger {
}
