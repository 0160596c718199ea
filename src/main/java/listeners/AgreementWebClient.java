package listeners;

import android.webkit.WebViewClient;

/** The agreement screen's WebView client: pages and their links open inside the screen. */
public final class AgreementWebClient extends WebViewClient {
}
