/*
 * Mutable holder for a time selection. It keeps start, end and current index as times, each paired
 * with a pixel position, and toString prints all six values on one line.
 */
package app.dialog.click;

public final class TimeRange {
    public long endTime;
    public float endPx;

    public float indexPx;
    /**
     * An int, unlike the long start and end times.
     */
    public int indexTime;
    public long startTime;
    public float startPx;

    @Override
    public final String toString() {
        long startTime = this.startTime;
        long endTime = this.endTime;
        int indexTime = this.indexTime;
        float startPx = this.startPx;
        float endPx = this.endPx;
        float indexPx = this.indexPx;
        // For example: "startTime = 0 , endTime = 5000 , indexTime = 0 , startPx = 0.0 , endPx =
        // 480.0 , indexPx = 0.0".
        StringBuilder builder = new StringBuilder("startTime = ").append(startTime).append(" , endTime = ");
        builder.append(endTime);
        builder.append(" , indexTime = ");
        builder.append(indexTime);
        builder.append(" , startPx = ");
        builder.append(startPx);
        builder.append(" , endPx = ");
        builder.append(endPx);
        builder.append(" , indexPx = ");
        builder.append(indexPx);
        return builder.toString();
    }
}
