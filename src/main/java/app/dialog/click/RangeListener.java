/*
 * Notified with a TimeRange when the start or the end of a selection changes.
 */
package app.dialog.click;

public interface RangeListener {
    void onStartChanged(TimeRange timeRange);

    void onEndChanged(TimeRange timeRange);
}
