/*
 * Binds MultipleItem entries, each wrapping a FileInfo, into rows of a folder and file browser.
 * The icon follows the item type. The type string given at construction decides whether file rows
 * show a check box at all, and the check image then follows the FileInfo check flag. The bind
 * calls item.getData() and null-checks the result several times, so an item without data throws
 * during binding.
 */
package com.talritor.noisereduction.ui.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseBindingQuickAdapter;
import com.talritor.noisereduction.bean.FileInfo;
import com.talritor.noisereduction.bean.MultipleItem;
import com.talritor.noisereduction.databinding.ItemFile02Binding;

import kotlin.jvm.internal.Intrinsics;

public final class FileAdapter02 extends BaseBindingQuickAdapter<MultipleItem, ItemFile02Binding> {

    public final String type;

    /**
     * Only the type is kept. The context argument is null-checked but not stored, and drawables
     * come from getContext.
     */
    public FileAdapter02(Context context, String type) {
        super(0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.type = type;
    }

    @Override
    public final void onBindViewHolder(BaseBindingHolder viewHolder, int position, MultipleItem obj) {
        BaseBindingQuickAdapter.BaseBindingHolder holder = (BaseBindingQuickAdapter.BaseBindingHolder) viewHolder;
        MultipleItem item = (MultipleItem) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");

        final TextView textView = holder.itemView.findViewById(R.id.tv_name);
        Intrinsics.checkNotNull(item);
        final FileInfo data = item.getData();
        Intrinsics.checkNotNull(data);
        textView.setText(data.getFileName());

        final TextView textView2 = holder.itemView.findViewById(R.id.tv_time);
        final FileInfo data2 = item.getData();
        Intrinsics.checkNotNull(data2);
        final String fmt_time = data2.getTime();
        final Context context = getContext();
        final FileInfo data3 = item.getData();
        Intrinsics.checkNotNull(data3);
        final long file_size = data3.getFileSize();
        // Time and formatted size share one text view with four spaces between them, for example
        // the time string followed by "    1.2 MB".
        textView2.setText(fmt_time + "    " + Formatter.formatFileSize(context, file_size));

        // item type 1 is a folder, 2 a file
        if (item.getItemType() == 1) {
            ((ImageView) holder.itemView.findViewById(R.id.iv_icon)).setImageDrawable(getContext().getDrawable(R.mipmap.ic_folder));
        } else {
            ((ImageView) holder.itemView.findViewById(R.id.iv_icon)).setImageDrawable(getContext().getDrawable(R.mipmap.ic_file_blue));
        }

        // The check box appears only when type equals "0" and the row is a file (item type 2).
        // areEqual also accepts a null type, which hides the box.
        if (Intrinsics.areEqual(this.type, "0") && item.getItemType() == 2) {
            ((ImageView) holder.itemView.findViewById(R.id.iv_check)).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) holder.itemView.findViewById(R.id.iv_check)).setVisibility(View.GONE);
        }

        final FileInfo data4 = item.getData();
        Intrinsics.checkNotNull(data4);
        // The check image is set even when the view is hidden, so it is already right if a later
        // bind makes the box visible.
        if (data4.isCheck()) {
            ((ImageView) holder.itemView.findViewById(R.id.iv_check)).setImageDrawable(getContext().getDrawable(R.mipmap.check_yes));
        } else {
            ((ImageView) holder.itemView.findViewById(R.id.iv_check)).setImageDrawable(getContext().getDrawable(R.mipmap.check_no));
        }
    }

    /**
     * Returns the mode string fixed at construction.
     */
    public final String getType() {
        return this.type;
    }
}
