/*
 * Shows the dubbing languages as a list in which one entry is styled as selected and shows an
 * underline. mCheckedStates maps each index to its selected flag and is rebuilt by
 * initCheckedStates from the language list and the default language. Clicks go to a
 * LanguageItemClickListener with the position, and the static getters expose the checked states
 * and listener to it.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter {
    private List<String> mLanguages;
    private ItemClickListener mItemClickListener;
    /**
     * Maps row index to selection, and it is final, so updates refill the same map instead of
     * replacing it.
     */
    private final HashMap<Integer, Boolean> mCheckedStates = new HashMap<>();
    private String mLanguage;
    private Context mContext;

    public LanguageAdapter(Context context, List<String> languages, String defaultLanguage) {
        this.mContext = context;
        this.mLanguages = languages;
        this.mLanguage = defaultLanguage;
        initCheckedStates();
    }

    /**
     * 获取到整体列表数据
     *
     * @return 多语言
     */
    public static List getLanguagesOf(LanguageAdapter adapter) {
        return adapter.mLanguages;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
        SpannableString spannableString = new SpannableString(mLanguages.get(position));
        // This unboxes the map value, so every bound position needs an entry; initCheckedStates
        // puts one in for each index below the list size.
        if (mCheckedStates.get(position)) {
            viewHolder.mLine.setVisibility(View.VISIBLE);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.style_lan_select), 0,
                    spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            viewHolder.mLine.setVisibility(View.GONE);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.style_lan_select_no), 0,
                    spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        viewHolder.mLanguage.setText(spannableString, TextView.BufferType.SPANNABLE);
        if (mItemClickListener != null) {
            // The click handler is attached only if a listener was set before this row was bound;
            // setting it later affects only rows bound after that.
            viewHolder.itemView.setOnClickListener(new LanguageItemClickListener(this, position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.audio_ai_language_item, parent,
            false);
        return new LanguageViewHolder(inflate);
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        private final TextView mLanguage;
        private final View mLine;

        public LanguageViewHolder(@NonNull View itemView) {
            super(itemView);
            mLanguage = itemView.findViewById(R.id.dubbing_language);
            mLine = itemView.findViewById(R.id.v_line);
        }
    }

    /**
     * Converts a null language list or null default into empty values. With an empty default, only
     * index 0 is selected. Otherwise every index whose text equals the default exactly is
     * selected. For example, [A,B,C] with "B" gives {0:false,1:true,2:false}, and with "X" nothing
     * is highlighted. The map is not cleared, so entries above a shorter new list remain, but only
     * indexes below the size are read.
     */
    private void initCheckedStates() {
        if(mLanguage == null){
            mLanguage = "";
        }
        if(mLanguages == null){
            mLanguages = new ArrayList<>();
        }
        for (int i = 0; i < mLanguages.size(); i++) {
            if (mLanguage.equals("")) {
                if (i == 0) {
                    mCheckedStates.put(i, true);
                } else {
                    mCheckedStates.put(i, false);
                }
            } else {
                if (mLanguages.get(i).equals(mLanguage)) {
                    mCheckedStates.put(i, true);
                } else {
                    mCheckedStates.put(i, false);
                }
            }
        }
    }

    /**
     * Replaces the list and the default language, recomputes the selection flags and then redraws
     * every row.
     */
    public void updateLanguages(List<String> languages, String defaultLanguage) {
        this.mLanguage = defaultLanguage;
        this.mLanguages = languages;
        initCheckedStates();
        notifyDataSetChanged();
    }

    public static HashMap getCheckedStatesOf(LanguageAdapter adapter) {
        return adapter.mCheckedStates;
    }

    public static ItemClickListener getItemClickListenerOf(LanguageAdapter adapter) {
        return adapter.mItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, although initCheckedStates has already replaced null with an
        // empty list.
        return mLanguages == null ? 0 : mLanguages.size();
    }

    /**
     * 适配器接口
     *
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
}
