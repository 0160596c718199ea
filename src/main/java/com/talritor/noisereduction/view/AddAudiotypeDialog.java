/*
 * Shows a non-cancelable bottom-sheet style dialog with three tappable views, each wired to an
 * AddAudioTypeClick that gets this dialog and an index. The constructor stores the listener in a
 * public field, then sizes, places and animates the window, and wires the clicks last because
 * binding is only used at that point.
 */
package com.talritor.noisereduction.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseBindingDialog;
import com.talritor.noisereduction.databinding.DialogAddAudioTypeBinding;
import com.talritor.noisereduction.ui.activity.video.VideoAddAudioActivity;

import app.dialog.click.AddAudioTypeClick;
import app.dialog.click.AddAudioTypeListener;

public final class AddAudiotypeDialog extends BaseBindingDialog<DialogAddAudioTypeBinding> {

    public final AddAudioTypeListener listener;

    /**
     * Both parameters have the same activity type. Assigning the second to an AddAudioTypeListener
     * field compiles only because VideoAddAudioActivity implements that interface.
     */
    public AddAudiotypeDialog(VideoAddAudioActivity context, VideoAddAudioActivity mOnDiaLogClickListener) {
        super(context,R.style.DialogTheme);
        listener=mOnDiaLogClickListener;
        // The back key and taps outside do not dismiss the dialog.
        setCancelable(false);
        // getWindow() may return null, so each window step fetches it again and checks it before
        // use.
        Window window = getWindow();
        if (window!=null){
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        Window window1 = getWindow();
        if (window1!=null){
            window1.setGravity(Gravity.BOTTOM);
        }
        Window window2 = getWindow();
        if (window2!=null){
            window2.setWindowAnimations(R.style.BottomDialog_Animation);
        }
        Window window3 = getWindow();
        if (window3!=null){
            View decorView = window3.getDecorView();
            if (decorView!=null){
                // Clearing the decor padding stops it from narrowing the MATCH_PARENT width set
                // above, so the sheet spans the screen edge to edge.
                decorView.setPadding(0,0,0,0);
            }
        }
        // The indices tell the shared click class which view was tapped: 0 for close, 1 for video
        // extract, 2 for music.
        binding.ivClose.setOnClickListener(new AddAudioTypeClick(this,0));
        binding.tvVideoExtract.setOnClickListener(new AddAudioTypeClick(this,1));
        binding.tvMusic.setOnClickListener(new AddAudioTypeClick(this,2));
    }

}
