// Stand-in for the audio-editor UI kit's panel navigator com.huawei.hms.audioeditor.ui.ClipFragmentNavigator (the kit can't be had): androidx.navigation's fragment navigator.
package com.huawei.hms.audioeditor.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

@Navigator.Name("fragment")
public class ClipFragmentNavigator extends FragmentNavigator {
    public ClipFragmentNavigator(@NonNull Context context, @NonNull FragmentManager manager, int containerId) {
        super(context, manager, containerId);
    }
}
