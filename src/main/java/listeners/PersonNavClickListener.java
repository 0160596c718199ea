/*
 * One listener class serves several settings links. Each instance is fixed to one kind when it is
 * built, and onClick branches on that kind.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talritor.noisereduction.ui.activity.AgreementActivity;
import com.talritor.noisereduction.ui.activity.PersonListActivity;

/**
 * The user settings screen's links: 0 the privacy policy, 1 the user agreement, any other value the
 * system's settings page of this app.
 */
public final class PersonNavClickListener implements View.OnClickListener {
    public final PersonListActivity activity;
    public final int kind;

    public PersonNavClickListener(PersonListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Both agreement cases use the same launcher and differ only in the title string
                // they pass.
                AgreementActivity.launcher.startActivity(activity, "隐私政策");
                return;
            case 1:
                AgreementActivity.launcher.startActivity(activity, "用户协议");
                return;
            default:
                // The details page needs a package: URI naming this app, built here from the
                // activity's own package name, for example package:com.talritor.noisereduction.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
        }
    }
}
