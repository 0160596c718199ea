/*
 * Gives typed access to the views of the item_audio_work layout. inflate creates the tree and
 * hands its root to bind, which looks up thirteen child views by id in a fixed order and passes
 * them, with the root, to the private constructor. Every field is final and set once there, so an
 * instance exists only when all thirteen lookups succeed; otherwise bind throws and names the
 * first id it could not find. Unlike the other audio item bindings, it has no avi or iv_play
 * views, and tvFormat and tvSize are AppCompatTextView.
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

public final class ItemAudioWorkBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts its argument to RelativeLayout, so the layout root must be
     * of that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout checkEdit;

    @NonNull
    public final ImageView deletleCb;

    @NonNull
    public final RelativeLayout lineEdit;

    @NonNull
    public final AppCompatTextView tvDuration;

    /**
     * AppCompatTextView here, where ItemAudioBinding uses TextView for this name, so code shared
     * between the two must use the TextView type.
     */
    @NonNull
    public final AppCompatTextView tvFormat;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final ImageView tvNumber;

    @NonNull
    public final AppCompatTextView tvSize;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final RelativeLayout viewCheck;

    @NonNull
    public final LinearLayout viewInfo;

    @NonNull
    public final ImageView viewSelect;

    @NonNull
    public final RelativeLayout viewSet;

    /**
     * Argument order must match the call in bind: there are four RelativeLayout, three ImageView
     * and four AppCompatTextView parameters, so a swap within a type would still compile but would
     * bind the wrong view.
     */
    private ItemAudioWorkBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout checkEdit, @NonNull ImageView deletleCb,
            @NonNull RelativeLayout lineEdit, @NonNull AppCompatTextView tvDuration,
            @NonNull AppCompatTextView tvFormat, @NonNull TextView tvName,
            @NonNull ImageView tvNumber, @NonNull AppCompatTextView tvSize,
            @NonNull AppCompatTextView tvTime, @NonNull RelativeLayout viewCheck,
            @NonNull LinearLayout viewInfo, @NonNull ImageView viewSelect,
            @NonNull RelativeLayout viewSet) {
        this.rootView = rootView;
        this.checkEdit = checkEdit;
        this.deletleCb = deletleCb;
        this.lineEdit = lineEdit;
        this.tvDuration = tvDuration;
        this.tvFormat = tvFormat;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvSize = tvSize;
        this.tvTime = tvTime;
        this.viewCheck = viewCheck;
        this.viewInfo = viewInfo;
        this.viewSelect = viewSelect;
        this.viewSet = viewSet;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAudioWorkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller is responsible for adding getRoot() to a view
        // tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAudioWorkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With true, LayoutInflater would return parent rather than the item root, so false is
        // passed and the root is attached below instead; parent still supplies the container for
        // the root's layout params.
        View root = inflater.inflate(R.layout.item_audio_work, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAudioWorkBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // For example, if check_edit is found but deletle_cb is not, id holds R.id.deletle_cb at
        // the break, the remaining eleven lookups never run, and the message names deletle_cb.
        missingId: {
            id = R.id.check_edit;
            RelativeLayout checkEdit = ViewBindings.findChildViewById(rootView, id);
            if (checkEdit == null) {
                break missingId;
            }

            id = R.id.deletle_cb;
            ImageView deletleCb = ViewBindings.findChildViewById(rootView, id);
            if (deletleCb == null) {
                break missingId;
            }

            id = R.id.line_edit;
            RelativeLayout lineEdit = ViewBindings.findChildViewById(rootView, id);
            if (lineEdit == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvFormat;
            // The local's type checks the found view; a plain TextView under this id throws
            // ClassCastException at this assignment, not the missing-view exception.
            AppCompatTextView tvFormat = ViewBindings.findChildViewById(rootView, id);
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
            AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tvTime;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.viewCheck;
            RelativeLayout viewCheck = ViewBindings.findChildViewById(rootView, id);
            if (viewCheck == null) {
                break missingId;
            }

            id = R.id.viewInfo;
            LinearLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
            if (viewInfo == null) {
                break missingId;
            }

            id = R.id.viewSelect;
            ImageView viewSelect = ViewBindings.findChildViewById(rootView, id);
            if (viewSelect == null) {
                break missingId;
            }

            id = R.id.viewSet;
            RelativeLayout viewSet = ViewBindings.findChildViewById(rootView, id);
            if (viewSet == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null.
            return new ItemAudioWorkBinding((RelativeLayout) rootView, checkEdit, deletleCb,
                    lineEdit, tvDuration, tvFormat, tvName, tvNumber, tvSize, tvTime, viewCheck,
                    viewInfo, viewSelect, viewSet);
        }
        // Converts the failing numeric id into its resource name, so the exception text identifies
        // the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
