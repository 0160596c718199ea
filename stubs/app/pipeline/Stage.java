// Stand-in for a payment SDK pipeline stage (not served under this name): keeps the stage number it is made with.
package app.pipeline;

public final class Stage {
    public final int type;

    public Stage(int type) {
        this.type = type;
    }
}
