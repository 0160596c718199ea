/*
 * An immutable pair of a numeric type code and a MIME type. FileTypeResolver builds one for each
 * known extension.
 */
package app.filetype;

/**
 * A media file type: its type code (audio 1-7 and 11-13, video 21-25) and MIME type.
 */
public final class FileTypeInfo {
    public final int type;
    public final String mimeType;

    public FileTypeInfo(int type, String mimeType) {
        this.type = type;
        this.mimeType = mimeType;
    }
}
