/*
 * A media item that can cross a Parcel. The constructor takes all nine fields, and path, duration,
 * select and play can be changed later. The Parcel constructor reads back in the same order
 * writeToParcel writes.
 */
package com.talritor.noisereduction.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** One audio or video item of the media lists: a MediaStore row or a file (duration in ms, lastModified in s). */
public class MediaInfo implements Parcelable {
    private long id;
    private String path;
    private long lastModified;
    private long size;
    private long duration;
    private String displayName;
    private boolean select;
    private boolean play;
    private String mimeType;

    public MediaInfo(long id, String path, long lastModified, long size, long duration, String displayName,
                     boolean select, boolean play, String mimeType) {
        this.id = id;
        this.path = path;
        this.lastModified = lastModified;
        this.size = size;
        this.duration = duration;
        this.displayName = displayName;
        this.select = select;
        this.play = play;
        this.mimeType = mimeType;
    }

    /**
     * Order is the contract: a long id, a string path, three longs for lastModified, size and
     * duration, a string, two ints for select and play, then mimeType.
     */
    protected MediaInfo(Parcel in) {
        this(in.readLong(), in.readString(), in.readLong(), in.readLong(), in.readLong(), in.readString(),
                in.readInt() != 0, in.readInt() != 0, in.readString());
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getLastModified() {
        return lastModified;
    }

    public long getSize() {
        return size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * getSelect and isSelect both read select, so either form works for a caller; the same holds
     * for getPlay and isPlay.
     */
    public boolean getSelect() {
        return select;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isPlay() {
        return play;
    }

    public boolean getPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    public String getMimeType() {
        return mimeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeLong(lastModified);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeString(displayName);
        // Each flag is written as its own int: select true and play false write 1 then 0. Reading
        // turns each non-zero int back into true.
        dest.writeInt(select ? 1 : 0);
        dest.writeInt(play ? 1 : 0);
        dest.writeString(mimeType);
    }

    /**
     * The Parcelable contract looks up this Creator under the name CREATOR. newArray lets typed
     * arrays of MediaInfo be rebuilt.
     */
    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel in) {
            return new MediaInfo(in);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };
}
