/*
 * Gives typed access to the views of the item_clips layout. inflate creates the tree and hands its
 * root to bind, which finds im_close, tv_name and tv_number below the root and uses the root
 * itself as rlItem. An instance is built only when every lookup succeeds; otherwise bind throws
 * naming the first missing id.
 */
package com.talritor.noisereduction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talritor.noisereduction.R;

public final class ItemClipsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imClose;

    @NonNull
    public final RelativeLayout rlItem;

    @NonNull
    public final TextView tvName;

    /**
     * A TextView here, unlike the tvNumber fields of the audio item bindings.
     */
    @NonNull
    public final TextView tvNumber;

    private ItemClipsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imClose,
            @NonNull RelativeLayout rlItem, @NonNull TextView tvName, @NonNull TextView tvNumber) {
        this.rootView = rootView;
        this.imClose = imClose;
        this.rlItem = rlItem;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the caller must add getRoot() to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps LayoutInflater returning the item root rather than parent, which bind needs;
        // a true attachToParent then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_clips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClipsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.im_close;
            ImageView imClose = ViewBindings.findChildViewById(rootView, id);
            if (imClose == null) {
                break missingId;
            }

            // rlItem is the root itself, so it is taken by a cast rather than found with
            // findChildViewById, which skips the view it is given. A non-RelativeLayout root
            // throws ClassCastException here.
            RelativeLayout rlItem = (RelativeLayout) rootView;

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            // rootView and rlItem are the same object, so getRoot() and rlItem return one view.
            return new ItemClipsBinding((RelativeLayout) rootView, imClose, rlItem, tvName,
                    tvNumber);
        }
        // Converts the failing id into its resource name for the exception message; for example, a
        // missing tv_name makes the message name tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
