/*
 * Gives typed access to the views of the item_audio_merge_02 layout. inflate creates the tree and
 * hands its root to bind, which looks up eleven child views by id in a fixed order and passes
 * them, with the root, to the private constructor. All fields are final and set only there, so an
 * instance always holds every view; a missing view makes bind throw and report the first id not
 * found. It differs from ItemAudioBinding by the iv_check and rl_Audio views, and it has no
 * ll_title.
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

public final class ItemAudioMerge02Binding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts its argument to RelativeLayout, so the layout root must be
     * of that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AVLoadingIndicatorView avi;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivPlay;

    /**
     * A RelativeLayout found below the root by the rl_Audio id; it is a different object from
     * rootView.
     */
    @NonNull
    public final RelativeLayout rlAudio;

    @NonNull
    public final AppCompatTextView tvDuration;

    @NonNull
    public final TextView tvFormat;

    @NonNull
    public final TextView tvName;

    /**
     * Typed as ImageView here, while ItemAudioMergeBinding holds a RelativeLayout under the same
     * field name, so code handling both bindings cannot treat this field as one type.
     */
    @NonNull
    public final ImageView tvNumber;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final LinearLayout viewInfo;

    private ItemAudioMerge02Binding(@NonNull RelativeLayout rootView,
            @NonNull AVLoadingIndicatorView avi, @NonNull ImageView ivCheck,
            @NonNull ImageView ivPlay, @NonNull RelativeLayout rlAudio,
            @NonNull AppCompatTextView tvDuration, @NonNull TextView tvFormat,
            @NonNull TextView tvName, @NonNull ImageView tvNumber, @NonNull TextView tvSize,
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
    public static ItemAudioMerge02Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add getRoot() to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAudioMerge02Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach because with true it would return parent instead of
        // the item root that bind needs; parent is still passed so the root's layout params fit
        // that container.
        View root = inflater.inflate(R.layout.item_audio_merge_02, parent, false);
        if (attachToParent) {
            // parent must be non-null here whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAudioMerge02Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // For example, if avi, iv_check and iv_play are found but rl_Audio is not, id holds
        // R.id.rl_Audio when the block is left, so the message names rl_Audio and the seven later
        // lookups are skipped.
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
            // The local's declared type checks the found view; a view with this id that is not a
            // RelativeLayout throws ClassCastException at this assignment instead of breaking out.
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

            // Reached only when all eleven lookups returned non-null.
            return new ItemAudioMerge02Binding((RelativeLayout) rootView, avi, ivCheck, ivPlay,
                    rlAudio, tvDuration, tvFormat, tvName, tvNumber, tvSize, tvTime, viewInfo);
        }
        // Converts the failing numeric id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
