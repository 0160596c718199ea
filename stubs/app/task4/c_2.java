// Stand-in for a lambda of the ad download SDK (app.task4.c_2, its body is the SDK's and not in this
// tree) that app/downloadui/DeleteTaskClickListener posts after deleting a download; no ad download
// runs here, so it has nothing to do.
package app.task4;

public final class c_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public c_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
