/*
 * A TextWatcher for the resolution dialog whose constructor only checks that the binding is
 * non-null, throwing otherwise. The EditText is not kept, and all three callbacks are empty, so
 * text changes pass through with no action.
 */
package app.dialog.click;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.talritor.noisereduction.databinding.ResoutionDialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ResolutionTextWatcher implements TextWatcher {
    public ResolutionTextWatcher(EditText editText, ResoutionDialogBinding resoutionDialogBinding) {
        Intrinsics.checkNotNullParameter(resoutionDialogBinding, "binding");
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
