/*
 * Looks up a path's media type in a static table keyed by upper-case extension, filled once when
 * the class loads. Extensions that share a code, such as MID, MIDI and XMF, each get their own
 * equal FileTypeInfo.
 */
package app.filetype;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The media file type of a file name, by its extension; null when the extension is not a known one.
 */
public final class FileTypeResolver {
    private static final Map<String, FileTypeInfo> TYPES = new HashMap<>();

    static {
        add("MP3", 1, "audio/mpeg");
        add("M4A", 2, "audio/mp4");
        add("WAV", 3, "audio/x-wav");
        add("AMR", 4, "audio/amr");
        add("AWB", 5, "audio/amr-wb");
        add("WMA", 6, "audio/x-ms-wma");
        add("OGG", 7, "application/ogg");
        add("OGA", 7, "application/ogg");
        add("MID", 11, "audio/midi");
        add("MIDI", 11, "audio/midi");
        add("XMF", 11, "audio/midi");
        add("SMF", 12, "audio/sp-midi");
        add("IMY", 13, "audio/imelody");
        add("MP4", 21, "video/mp4");
        add("M4V", 22, "video/mp4");
        add("3GP", 23, "video/3gpp");
        add("3GPP", 23, "video/3gpp");
        add("3G2", 24, "video/3gpp2");
        add("3GPP2", 24, "video/3gpp2");
        add("WMV", 25, "video/x-ms-wmv");
    }

    private FileTypeResolver() {
    }

    private static void add(String extension, int type, String mimeType) {
        TYPES.put(extension, new FileTypeInfo(type, mimeType));
    }

    public static FileTypeInfo resolve(String path) {
        int dot = path.lastIndexOf('.');
        // Only the text after the last dot counts, upper-cased in the root locale. "a.Mp3" gives
        // type 1. "a.tar.gz" looks up GZ and gets null. "/x.d/file" looks up "D/FILE" and gets
        // null. A path without a dot also gives null.
        return dot < 0 ? null : TYPES.get(path.substring(dot + 1).toUpperCase(Locale.ROOT));
    }
}
