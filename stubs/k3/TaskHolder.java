// Stand-in for the listener holder of a Play services task copy (renamed to k3.TaskHolder): its lock and listener.
package k3;

public class TaskHolder {
    public final Object lock = new Object();
    public Object listener;
}
