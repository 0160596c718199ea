// Stand-in for the ad download SDK's dialog description (renamed to model.DialogDescriptor, not served).
package model;

public class DialogDescriptor {
    public final DialogParams params;

    public DialogDescriptor(DialogParams params) {
        this.params = params;
    }
}
