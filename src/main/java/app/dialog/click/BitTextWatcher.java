/*
 * Checks the bit-rate field after each edit against the range 32 to 264. It warns with a short
 * toast when the value is outside that range, and rewrites values above 264 to "264".
 */
package app.dialog.click;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.talritor.noisereduction.databinding.BitDialogBinding;
import com.talritor.noisereduction.ui.activity.video.VideoBatchExtractAudioActivity;
import com.talritor.noisereduction.view.BitDialog;

public final class BitTextWatcher implements TextWatcher {
    public final Context context;
    public final BitDialog dialog;

    public BitTextWatcher(VideoBatchExtractAudioActivity videoBatchExtractAudioActivity, BitDialog bitDialog) {
        this.context = videoBatchExtractAudioActivity;
        this.dialog = bitDialog;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        if (editable != null && !editable.equals("")) {
            // Text that fails to parse, such as "abc", leaves 32 in place, which passes both
            // checks silently.
            int bitRate = 32;
            try {
                bitRate = Integer.parseInt(editable.toString());
            } catch (Exception e) {
            }
            Context context = this.context;
            // Below 32, for example "20", only a toast is shown and the text stays. This also
            // fires mid-typing, such as after the first "1" of "128".
            if (bitRate < 32) {
                Toast.makeText(context, "比特率不能少于32", Toast.LENGTH_SHORT).show();
            }
            // Above 264, for example "300", the text is replaced. That setText runs this watcher
            // again with 264, which passes both checks, so it stops after one extra pass.
            if (bitRate > 264) {
                Toast.makeText(context, "比特率不能超过264", Toast.LENGTH_SHORT).show();
                ((BitDialogBinding) this.dialog.binding).editFrame.setText("264");
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
