/*
 * Single callback taking the FormatBean a format choice produced.
 */
package app.dialog.click;

import com.talritor.noisereduction.bean.FormatBean;

public interface FormatSelectListener {
    void onFormatSelected2(FormatBean formatbean);
}
