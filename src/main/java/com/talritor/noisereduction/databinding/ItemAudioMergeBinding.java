/*
 * Gives typed access to the views of the item_audio_merge layout. inflate creates the tree and
 * hands its root to bind, which searches for eleven child views by id in a fixed order and passes
 * them, with the root, to the private constructor. Every field is final and set only there, so an
 * instance exists only when every view was found; otherwise bind throws naming the first missing
 * id. It matches ItemAudioMerge02Binding in ids and field names, but here tvNumber is a
 * RelativeLayout rather than an ImageView.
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

public final class ItemAudioMergeBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts its argument to RelativeLayout, so the layout root must have
     * that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AVLoadingIndicatorView avi;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final RelativeLayout rlAudio;

    @NonNull
    public final AppCompatTextView tvDuration;

    @NonNull
    public final TextView tvFormat;

    @NonNull
    public final TextView tvName;

    /**
     * A RelativeLayout here, unlike the ImageView under this name in the other item bindings, so
     * callers must use layout calls on it.
     */
    @NonNull
    public final RelativeLayout tvNumber;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final LinearLayout viewInfo;

    /**
     * Argument order must match the call in bind: several parameters share a type, so swapped
     * arguments would still compile.
     */
    private ItemAudioMergeBinding(@NonNull RelativeLayout rootView,
            @NonNull AVLoadingIndicatorView avi, @NonNull ImageView ivCheck,
            @NonNull ImageView ivPlay, @NonNull RelativeLayout rlAudio,
            @NonNull AppCompatTextView tvDuration, @NonNull TextView tvFormat,
            @NonNull TextView tvName, @NonNull RelativeLayout tvNumber, @NonNull TextView tvSize,
            @NonNull AppCompatTextView tvTime, @NonNull LinearLayout viewInfo) {
        this.rootView = rootView;
        this.avi = avi;
        this.ivCheck = ivCheck;
        this.ivPlay = ivPlay;
        this.rlAudio = rlAudio;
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
    public static ItemAudioMergeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the caller to add getRoot() to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAudioMergeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps LayoutInflater returning the item root rather than parent, which bind
        // requires; passing parent still gives the root layout params suited to that container.
        View root = inflater.inflate(R.layout.item_audio_merge, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAudioMergeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // For example, if every view up to tvName is found but tvNumber is not, id holds
        // R.id.tvNumber when the block is left, and the message names tvNumber.
        missingId: {
            id = R.id.avi;
            AVLoadingIndicatorView avi = ViewBindings.findChildViewById(rootView, id);
            if (avi == null) {
                break missingId;
            }

            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.rl_Audio;
            RelativeLayout rlAudio = ViewBindings.findChildViewById(rootView, id);
            if (rlAudio == null) {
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
            // The assignment checks the view's type: a view with this id that is an ImageView, as
            // in the other layouts, throws ClassCastException here rather than breaking out with a
            // missing-view message.
            RelativeLayout tvNumber = ViewBindings.findChildViewById(rootView, id);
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

            // Reached only when all eleven lookups returned non-null.
            return new ItemAudioMergeBinding((RelativeLayout) rootView, avi, ivCheck, ivPlay,
                    rlAudio, tvDuration, tvFormat, tvName, tvNumber, tvSize, tvTime, viewInfo);
        }
        // Resolves the failing id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
