/*
 * The comment dialog reports through these two methods, and implementers must handle -1 as well as
 * real choices.
 */
package app.dialog.click;

/**
 * Receives the share target picked in the comment dialog: onDialogChoice for QQ, onPermissionChoice for WeChat; -1 when none was chosen.
 */
public interface CommentDialogCallback {
    void onDialogChoice(int choice);

    void onPermissionChoice(int choice);
}
