/*
 * Single callback that hands back a name string.
 */
package app.dialog.click;

public interface NameCallback {
    void onNameEntered(String str);
}
