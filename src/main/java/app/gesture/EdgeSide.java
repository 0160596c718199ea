/*
 * Lists four sides: left, right, top and bottom.
 */
package app.gesture;

public enum EdgeSide {
    Left,
    Right,
    Top,
    Bottom;

    EdgeSide() {
    }
}
