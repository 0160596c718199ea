/*
 * Pairs a row type with its FileInfo. Both references are fixed, though the FileInfo inside can
 * still change its check flag.
 */
package com.talritor.noisereduction.bean;

/** A row of the file browser list: item type 1 is a folder, 2 a file. */
public class MultipleItem {
    public static final int FOLDER = 1;
    public static final int FILE = 2;

    private final int itemType;
    private final FileInfo data;

    public MultipleItem(int itemType, FileInfo data) {
        this.itemType = itemType;
        this.data = data;
    }

    public int getItemType() {
        return itemType;
    }

    public FileInfo getData() {
        return data;
    }
}
