// Stand-in for the QQ open SDK's JS dialog callback type (renamed to webdialog, not served).
package webdialog;

public interface JsDialogCallback {
}
