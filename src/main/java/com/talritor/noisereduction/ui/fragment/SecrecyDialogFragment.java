/*
 * Shows a privacy consent dialog that cannot be cancelled. It is built entirely in the
 * constructor: the agree and decline buttons get PrivacyDialogClickListener indexes 0 and 1, and
 * the two bracketed titles in the notice text become tappable AgreementLinkSpans drawn in orange.
 */
package com.talritor.noisereduction.ui.fragment;

import android.graphics.Color;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.RequiresApi;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseBindingDialog;
import com.talritor.noisereduction.databinding.DialogSecrecyBinding;
import com.talritor.noisereduction.ui.activity.SpalshActivity;

import app.ui.listeners.AgreementLinkSpan;
import app.ui.listeners.DialogCallback;
import app.ui.listeners.PrivacyDialogClickListener;

/**
 * 弹窗提示内容
 */
@RequiresApi(api = Build.VERSION_CODES.S)
public final class SecrecyDialogFragment extends BaseBindingDialog<DialogSecrecyBinding> {
    public static final int DEFAULT_FLAG = 0;
    public final DialogCallback clickListener;

    /**
     * Both parameters receive the splash activity: the first serves as the context and link
     * target, and the second is kept as the dialog callback.
     */
    public SecrecyDialogFragment(SpalshActivity activity, SpalshActivity mOnDiaLogClickListener) {
        super(activity, R.style.DialogTheme);
        clickListener = mOnDiaLogClickListener;
        // With cancelling off, the back key cannot dismiss the dialog, so it closes only through
        // the agree or decline handlers.
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ((DialogSecrecyBinding) binding).agreen.setOnClickListener(new PrivacyDialogClickListener(this, 0));
        ((DialogSecrecyBinding) binding).unagreen.setOnClickListener(new PrivacyDialogClickListener(this, 1));

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("您可以查看完整版的《用户协议》和《隐私政策》");

        AgreementLinkSpan clickableSpan = new AgreementLinkSpan(activity, 0);
        AgreementLinkSpan clickableSpan2 = new AgreementLinkSpan(activity, 1);

        // In "您可以查看完整版的《用户协议》和《隐私政策》", indexes 9 to 15 cover 《用户协议》 (characters 9..14) and 16 to
        // 22 cover 《隐私政策》 (16..21). The flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(clickableSpan, 9, 15, (int) 33);
        spannableString.setSpan(clickableSpan2, 16, 22, (int) 33);
        ((DialogSecrecyBinding) binding).tvYs.setText(spannableString);

        // The colour spans use the same ranges as the links. The builder is set on the view again
        // at the end, after these spans and the movement method, so the final text carries both.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#EB9327")), 9, 15, (int) 33);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#EB9327")), 16, 22, (int) 33);

        ((DialogSecrecyBinding) binding).tvYs.setMovementMethod(LinkMovementMethod.getInstance());
        ((DialogSecrecyBinding) binding).tvYs.setText(spannableString);
    }
}
