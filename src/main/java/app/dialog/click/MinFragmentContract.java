package app.dialog.click;

/**
 * The page that owns the share dialog (the "mine" page); share actions run on its activity.
 */
public interface MinFragmentContract {
}
