/*
 * The arguments go to Long.compare in swapped order to give descending order: times 100 and 200
 * put 200 first, with no subtraction overflow.
 */
package com.talritor.noisereduction.app.share2;

import com.talritor.noisereduction.bean.MultipleItem;

import java.util.Comparator;

/** Sort mode 1 of the phone file lists (by date): newest file first. */
public final class SortModeOneComparator implements Comparator<MultipleItem> {
    @Override
    public int compare(MultipleItem a, MultipleItem b) {
        return Long.compare(b.getData().getALongTime(), a.getData().getALongTime());
    }
}
