package app.xml;

/** The state of an XML parse that errors report: the line it has reached. */
public class XmlParser {
    public int lineNumber = 1;
}
