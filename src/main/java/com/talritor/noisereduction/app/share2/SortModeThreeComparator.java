/*
 * Compares b's size against a's, so sizes 10 and 50 come out as 50 then 10. Long.compare avoids
 * the overflow that subtraction could hit.
 */
package com.talritor.noisereduction.app.share2;

import com.talritor.noisereduction.bean.MultipleItem;

import java.util.Comparator;

/** Sort mode 3 of the phone file lists (by size): largest file first. */
public final class SortModeThreeComparator implements Comparator<MultipleItem> {
    @Override
    public int compare(MultipleItem a, MultipleItem b) {
        return Long.compare(b.getData().getFileSize(), a.getData().getFileSize());
    }
}
