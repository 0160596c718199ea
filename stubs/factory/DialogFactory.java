// Stand-in for the ad download SDK's dialog factory (renamed to factory.DialogFactory, not served). Its dialogs
// only belong to ad downloads, which don't run here: it makes none.
package factory;

import android.app.Dialog;

import model.DialogDescriptor;

public class DialogFactory {
    /** The dialog for the description, or null: none is made here. */
    public Dialog createDialog(DialogDescriptor descriptor) {
        return null;
    }
}
