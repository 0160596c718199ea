/*
 * Empty marker interface with no methods; implementing it adds no behavior.
 */
package app.dialog.click;

public interface DialogTag {
}
