package app.xml;

import com.bytedance.sdk.component.utils.mj;

/**
 * Thrown when a parser error occurs.
 */
public final class XmlParserException extends Exception {
    /**
     * Always null from the only constructor, so printStackTrace takes the plain path.
     */
    public final Throwable cause;

    /**
     * Create exception with the parser's current line as position.
     *
     * @param xmlParser XmlParser
     */
    public XmlParserException(XmlParser xmlParser) {
        // The message always says the parser is not opened, whatever the cause; the position is
        // the parser's line number.
        super("Parser is not opened." + " "
                + "(position:" + "XML line #" + xmlParser.lineNumber + ") ");
        this.cause = null;
    }

    @Override
    public void printStackTrace() {
        if (cause == null) {
            super.printStackTrace();
            return;
        }
        // Locks System.err so the header line and the nested trace are not interleaved with other
        // output.
        synchronized (System.err) {
            System.err.println(super.getMessage() + "; nested exception is:");
            mj.t(cause);
        }
    }
}
