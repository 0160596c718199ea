/*
 * Single callback that delivers a chosen FormatBean to its listener.
 */
package app.dialog.click;

import com.talritor.noisereduction.bean.FormatBean;

public interface FormatCallback {
    void onFormatChosen(FormatBean format);
}
