package app.dialog.click;

/**
 * Owner of the sound-track dialog; the dialog's clicks hand the chosen channels to it.
 */
public interface SoundTrackDialogListener {
}
