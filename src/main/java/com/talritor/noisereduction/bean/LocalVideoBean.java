/*
 * Carries one local video's cover bitmap, duration, path, size, frame rate, bitrate and dimensions
 * as public mutable fields, set directly by callers.
 */
package com.talritor.noisereduction.bean;

import android.graphics.Bitmap;

public class LocalVideoBean {
    public Bitmap coverImage;
    public long duration;
    public String src_path;
    public long fileSize;
    public int fps;
    public int bitrate;
    public int width;
    public int height;

    @Override
    public String toString() {
        // Leaves out coverImage, so logging never prints bitmap data.
        return "LocalVideoBean{" +
                " duration=" + duration +
                ", src_path='" + src_path + '\'' +
                ", fileSize=" + fileSize +
                ", fps=" + fps +
                ", bitrate=" + bitrate +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
