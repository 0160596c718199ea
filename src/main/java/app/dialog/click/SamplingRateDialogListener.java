package app.dialog.click;

/**
 * Owner of the sampling-rate dialog; the dialog's clicks hand the chosen rate to it.
 */
public interface SamplingRateDialogListener {
}
