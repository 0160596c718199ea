// Stand-in for the ad download SDK's download event reporter type (renamed to x5.TaskReporter, not served).
package x5;

public interface TaskReporter {
}
