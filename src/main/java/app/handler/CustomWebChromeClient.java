/*
 * WebChromeClient whose mode selects the behaviour. Mode 0 drives an e_2 web panel, forwarding
 * prompts, progress and titles to the panel and its d_2 owner. Mode 1 logs console output and
 * hands each console message to a TDialog's bridge. Callbacks a mode does not handle fall through
 * to the WebChromeClient defaults. host is cast per mode, so it must be an e_2 for mode 0 and a
 * TDialog for mode 1.
 */
package app.handler;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alipay.sdk.m.x.c_2;
import com.alipay.sdk.m.x.d_2;
import com.alipay.sdk.m.x.e_2;

import webdialog.JsDialogCallback;
import webdialog.TDialog;
import app.log.SdkLog;
import worker.PlaybackTicker;

public final class CustomWebChromeClient extends WebChromeClient {
    public final int mode;
    public final KeyEvent.Callback host;

    @Override
    public final boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
        switch (mode) {
            case 0:
                // The owner is read from the panel's h and locked while the prompt is examined and
                // cancelled.
                c_2 owner = (d_2)((e_2)host).h;
                synchronized(owner) {
                    // Only a message that begins with <head> and contains sdk_result_code: runs a
                    // PlaybackTicker on the UI thread of the owner's b. Every prompt, matching or
                    // not, is cancelled and reported as handled, so the page never shows a prompt
                    // dialog.
                    if (message.startsWith("<head>") && message.contains("sdk_result_code:")) {
                        PlaybackTicker ticker = new PlaybackTicker((d_2)owner, 1);
                        ((d_2)owner).b.runOnUiThread(ticker);
                    }

                    result.cancel();
                }

                return true;
            default:
                return super.onJsPrompt(webView, url, message, defaultValue, result);
        }
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        switch (mode) {
            case 0:
                e_2 panel = (e_2)host;
                // With progress disabled the bar is hidden with GONE rather than INVISIBLE.
                if (panel.g.b) {
                    if (progress > 90) {
                        panel.e.setVisibility(View.INVISIBLE);
                    } else {
                        if (panel.e.getVisibility() == 4) {
                            panel.e.setVisibility(View.VISIBLE);
                        }

                        panel.e.setProgress(progress);
                    }
                } else {
                    panel.e.setVisibility(View.GONE);
                }

                return;
            default:
                super.onProgressChanged(webView, progress);
                return;
        }
    }

    @Override
    public final void onReceivedTitle(WebView webView, String title) {
        switch (mode) {
            case 0:
                e_2 panel = (e_2)host;
                d_2 owner = (d_2)panel.h;
                synchronized(owner) {
                    // Titles that are URLs or the end of the current URL are not shown.
                    if (!title.startsWith("http") && !panel.getUrl().endsWith(title)) {
                        owner.j.getTitle().setText(title);
                    }
                }
                return;
            default:
                super.onReceivedTitle(webView, title);
                break;
        }
    }

    @Override
    public final void onConsoleMessage(String message, int lineNumber, String sourceId) {
        switch (mode) {
            case 1:
                SdkLog.info("openSDK_LOG.JsDialog", new StringBuilder("WebChromeClient onConsoleMessage").append(message).append(" -- From 222 line ").append(lineNumber).append(" of ").append(sourceId).toString());
                return;
            default:
                super.onConsoleMessage(message, lineNumber, sourceId);
                return;
        }
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        switch(mode) {
            case 1:
                boolean handled = false;
                // A null message is neither logged nor dispatched, and returning false lets
                // WebView apply its default handling.
                if (consoleMessage != null) {
                    SdkLog.info("openSDK_LOG.JsDialog", new StringBuilder("WebChromeClient onConsoleMessage").append(consoleMessage.message()).append(" -- From  111 line ").append(consoleMessage.lineNumber()).append(" of ").append(consoleMessage.sourceId()).toString());
                    JsDialogCallback callback = (JsDialogCallback)host;
                    String text = consoleMessage.message();
                    TDialog dialog = (TDialog)callback;
                    SdkLog.debug("openSDK_LOG.TDialog", "--onConsoleMessage--");

                    try {
                        // Any exception from the bridge dispatch is swallowed, so a message that
                        // fails to dispatch still counts as handled and the method returns true.
                        dialog.bridge.dispatch(dialog.webView, text);
                    } catch (Exception e) {
                        ;
                    }

                    handled = true;
                }

                return handled;
            default:
                return super.onConsoleMessage(consoleMessage);
        }
    }

    public CustomWebChromeClient(KeyEvent.Callback host, int mode) {
        this.mode = mode;
        this.host = host;
    }
}
