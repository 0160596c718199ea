// Stand-in for the task type of a Play services task copy (renamed to j3.Task, not served under this name).
package j3;

public abstract class Task {
}
