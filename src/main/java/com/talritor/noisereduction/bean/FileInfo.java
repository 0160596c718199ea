/*
 * An item of the file browser that can travel through a Parcel. Every field comes in through the
 * constructor and only check can change afterwards. The Parcel constructor reads the fields in
 * exactly the order writeToParcel wrote them.
 */
package com.talritor.noisereduction.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A folder or file of the phone file browser (aLongTime: modification time in seconds, time: its display text). */
public class FileInfo implements Parcelable {
    private String fileName;
    private String filePath;
    private long fileSize;
    private String time;
    private long aLongTime;
    private boolean check;

    public FileInfo(String fileName, String filePath, long fileSize, String time, long aLongTime, boolean check) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.time = time;
        this.aLongTime = aLongTime;
        this.check = check;
    }

    protected FileInfo(Parcel in) {
        // The reads must mirror writeToParcel field for field. Swapping two strings or two longs
        // would silently mix up values instead of failing.
        this(in.readString(), in.readString(), in.readLong(), in.readString(), in.readLong(), in.readInt() != 0);
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getTime() {
        return time;
    }

    public long getALongTime() {
        return aLongTime;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(filePath);
        dest.writeLong(fileSize);
        dest.writeString(time);
        dest.writeLong(aLongTime);
        // check is written as an int, 1 or 0. On reading, any non-zero int counts as true.
        dest.writeInt(check ? 1 : 0);
    }

    /**
     * Android finds this Creator by the field name CREATOR when it rebuilds a FileInfo from a
     * Parcel.
     */
    public static final Creator<FileInfo> CREATOR = new Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel in) {
            return new FileInfo(in);
        }

        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };
}
