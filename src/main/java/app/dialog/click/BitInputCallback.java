/*
 * Callback pair for a bit-rate choice: free text typed, or a FormatBean picked.
 */
package app.dialog.click;

import com.talritor.noisereduction.bean.FormatBean;

public interface BitInputCallback {
    void onTextEntered(String str);

    void onFormatSelected(FormatBean format);
}
