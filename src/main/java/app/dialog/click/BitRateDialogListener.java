package app.dialog.click;

/**
 * Owner of the bit-rate dialog; the dialog's clicks hand the chosen bit rate to it.
 */
public interface BitRateDialogListener {
}
