/*
 * Base for editor panel fragments hosted by AudioClipsActivity. On attach it captures the activity
 * and an application view-model factory. On create it fetches the activity-scoped
 * EditPreviewViewModel, lets the subclass build its content, then mirrors the model's duration
 * value into selectedTime. Because the model is scoped to the activity, all such fragments in one
 * activity share a single instance.
 */
package com.huawei.hms.audioeditor.ui.common;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;

/**
 * 基类
 *
 */
public abstract class BaseEditFragment extends Fragment {
    protected EditPreviewViewModel viewModel;
    protected ViewModelProvider.AndroidViewModelFactory viewModelFactory;

    protected AudioClipsActivity activity;
    protected long selectedTime;

    public BaseEditFragment() {
    }

    public static void updateSelectedTime(BaseEditFragment fragment, Long time) {
        fragment.setSelectedTime(time);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Casts without a check, so attaching to any other activity throws ClassCastException.
        activity = (AudioClipsActivity) getActivity();
        viewModelFactory = new ViewModelProvider.AndroidViewModelFactory(activity.getApplication());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs activity and viewModelFactory from onAttach, which the fragment lifecycle runs
        // before onCreate.
        viewModel = new ViewModelProvider(activity, viewModelFactory)
                .get(EditPreviewViewModel.class);
        // Runs before the observer is added, so initContent still sees selectedTime at its field
        // default of zero.
        initContent();
        // Observed with this fragment as owner, so it is removed when the fragment is
        // destroyed.
        viewModel.getDurationLive().observe(this,
                time -> updateSelectedTime(BaseEditFragment.this, time));
    }

    private void setSelectedTime(Long time) {
        selectedTime = time;
    }

    public abstract void initContent();
}
