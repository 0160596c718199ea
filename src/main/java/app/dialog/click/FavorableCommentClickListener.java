/*
 * Handles the two buttons of the rating prompt dialog. Mode 0 just dismisses; any other mode logs
 * an analytics event, stores the HasDiscuss flag as true, tries to open the app's own page in an
 * installed market app, and dismisses whatever the outcome.
 */
package app.dialog.click;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.talritor.noisereduction.view.FavorableCommentDialog;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import app.share2.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;

public final class FavorableCommentClickListener implements View.OnClickListener {
   public final FavorableCommentDialog dialog;
   public final int mode;
   @Override // android.view.View.OnClickListener
   public final void onClick(View v) {
		int i = this.mode;
		FavorableCommentDialog mDialog = this.dialog;
		switch (i) {
			case 0:
				int i2 = FavorableCommentDialog.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(mDialog, "this$0");
				mDialog.dismiss();
				return;
			default:
				int i3 = FavorableCommentDialog.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(mDialog, "this$0");
				Context context = mDialog.context;
				Intrinsics.checkNotNull(context);
				MobclickAgent.onEvent(context, "EVENT_GOOD_IDEA", "EVENT_GOOD_IDEA");
				MMKV mMkv = PreferenceStore.store;
				// The flag is written before the launch attempt, so it is set even when no market
				// app exists.
				PreferenceStore.putValue(true, "HasDiscuss");
				try {
					Uri parse = Uri.parse("market://details?id=" + context.getPackageName());
					Intent intent = new Intent("android.intent.action.VIEW", parse);
					// NEW_TASK lets startActivity work when the dialog's context is not an
					// Activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				} catch (Exception e) {
					// When nothing can handle the market: URI, a short toast says no app market is
					// installed.
					Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
				mDialog.dismiss();
				return;
		}
  }

   public FavorableCommentClickListener(FavorableCommentDialog dialog, int mode) {
      this.mode = mode;
      this.dialog = dialog;
   }
}
