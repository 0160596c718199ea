package r5;

/** A dialog that can be asked whether it is showing. */
public interface DialogHandle {
    boolean isDialogShowing();
}
