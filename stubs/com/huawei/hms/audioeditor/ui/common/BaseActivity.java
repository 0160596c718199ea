// Stand-in for the audio-editor UI kit's activity base com.huawei.hms.audioeditor.ui.common.BaseActivity (the kit can't be had).
package com.huawei.hms.audioeditor.ui.common;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected ViewModelProvider.AndroidViewModelFactory mFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mFactory = new ViewModelProvider.AndroidViewModelFactory(getApplication());
    }
}
