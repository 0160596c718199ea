/*
 * Gives typed access to the views of the item_audio layout. Either inflate method builds the view
 * tree and hands its root to bind, which looks up ten child views by id and passes them, with the
 * root, to the private constructor. Every field is final and set once there, so an instance exists
 * only when all ten lookups succeeded; otherwise bind throws and names the first id it could not
 * find.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ItemAudioBinding implements ViewBinding {
    /**
     * The top view of the inflated tree, returned by getRoot; bind casts the view it receives to
     * RelativeLayout, so a root of any other type throws ClassCastException there.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AVLoadingIndicatorView avi;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final AppCompatTextView tvDuration;

    @NonNull
    public final TextView tvFormat;

    @NonNull
    public final TextView tvName;

    /**
     * Typed as ImageView, so only image calls are available on it.
     */
    @NonNull
    public final ImageView tvNumber;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final LinearLayout viewInfo;

    private ItemAudioBinding(@NonNull RelativeLayout rootView, @NonNull AVLoadingIndicatorView avi,
            @NonNull ImageView ivPlay, @NonNull LinearLayout llTitle,
            @NonNull AppCompatTextView tvDuration, @NonNull TextView tvFormat,
            @NonNull TextView tvName, @NonNull ImageView tvNumber, @NonNull TextView tvSize,
            @NonNull AppCompatTextView tvTime, @NonNull LinearLayout viewInfo) {
        this.rootView = rootView;
        this.avi = avi;
        this.ivPlay = ivPlay;
        this.llTitle = llTitle;
        this.tvDuration = tvDuration;
        this.tvFormat = tvFormat;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvSize = tvSize;
        this.tvTime = tvTime;
        this.viewInfo = viewInfo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container supplies layout params for the root, and the
        // caller must still add getRoot() to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, because with true LayoutInflater returns the parent
        // rather than the item root, and bind needs the item root. Passing parent still lets the
        // root's layout params be built for that container.
        View root = inflater.inflate(R.layout.item_audio, parent, false);
        if (attachToParent) {
            // The view is attached here instead, so parent must be non-null whenever
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAudioBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step stores its id before searching. For example, if avi and iv_play are found but
        // ll_title is not, id holds R.id.ll_title at the break, the later seven lookups never run,
        // and the message names ll_title.
        missingId: {
            id = R.id.avi;
            AVLoadingIndicatorView avi = ViewBindings.findChildViewById(rootView, id);
            if (avi == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvFormat;
            TextView tvFormat = ViewBindings.findChildViewById(rootView, id);
            if (tvFormat == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            ImageView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tvSize;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tvTime;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.viewInfo;
            LinearLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
            if (viewInfo == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null, so every @NonNull field ends up
            // holding a real view.
            return new ItemAudioBinding((RelativeLayout) rootView, avi, ivPlay, llTitle, tvDuration,
                    tvFormat, tvName, tvNumber, tvSize, tvTime, viewInfo);
        }
        // Turns the numeric id into its full resource name, so the exception text names the view
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
