package app.dialog.click;

/**
 * Owner of the add-audio dialog; the dialog's clicks open the chosen audio source on it.
 */
public interface AddAudioTypeListener {
}
