/*
 * Lists four drag directions: up, bottom, left and right.
 */
package app.gesture;

public enum DragDirection {
    DragToUp,
    DragToBottom,
    DragToLeft,
    DragToRight;

    DragDirection() {
    }
}
