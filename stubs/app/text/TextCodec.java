// Stand-in for the ad download SDK's codec of its hidden config strings (app.text.TextCodec, not served). The
// strings stay hidden: nothing is decoded, every value reads as empty.
package app.text;

public final class TextCodec {
    private TextCodec() {
    }

    public static String decode(String encoded, String key) {
        return "";
    }
}
