package app.ui.listeners;

/**
 * The screen that answers the privacy dialog's buttons (the splash screen).
 */
public interface DialogCallback {
}
