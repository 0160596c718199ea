/*
 * Stand-in for what a device's media framework reads from a media file, which Robolectric does not: its duration,
 * frame size and rotation, read by Debian's ffprobe. The media database stand-in's scan fills its rows from it, and
 * the tests and the start command register it as the host's media player and metadata reader (TestHost).
 */
package host;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class MediaFileInfo {
    public long durationMs;
    public int width;
    public int height;
    public int rotation;
    public boolean video;

    /** What the file holds, or null where ffprobe can't read it as media (missing, or not audio or video). */
    public static MediaFileInfo read(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        String out;
        try {
            // Needs an ffprobe binary on the host's PATH: where it can't be started or exits
            // non-zero, read gives null and the file counts as no media, while a device decodes
            // the file itself.
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                    "format=duration:stream=codec_type,width,height:stream_tags=rotate:stream_side_data=rotation"
                            + ":stream_disposition=attached_pic", "-of", "default=noprint_wrappers=1", path)
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            try (InputStream in = process.getInputStream()) {
                out = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            if (process.waitFor() != 0) {
                return null;
            }
        } catch (IOException | InterruptedException e) {
            return null;
        }
        MediaFileInfo info = new MediaFileInfo();
        boolean videoStream = false;
        int width = 0;
        int height = 0;
        for (String line : out.split("\n")) {
            String[] kv = line.trim().split("=", 2);
            if (kv.length < 2 || kv[1].isEmpty() || "N/A".equals(kv[1])) {
                continue;
            }
            switch (kv[0]) {
                case "codec_type":
                    videoStream = "video".equals(kv[1]);
                    break;
                case "width":
                    width = Integer.parseInt(kv[1]);
                    break;
                case "height":
                    height = Integer.parseInt(kv[1]);
                    break;
                case "DISPOSITION:attached_pic":
                    // The first video stream that is no cover picture gives the frame size.
                    if (videoStream && "0".equals(kv[1]) && !info.video) {
                        info.video = true;
                        info.width = width;
                        info.height = height;
                    }
                    break;
                case "TAG:rotate":
                    info.rotation = Math.floorMod(Integer.parseInt(kv[1]), 360);
                    break;
                case "rotation":
                    // The display matrix turns counter-clockwise; a device reports the clockwise angle.
                    info.rotation = Math.floorMod(-(int) Math.round(Double.parseDouble(kv[1])), 360);
                    break;
                case "duration":
                    info.durationMs = Math.round(Double.parseDouble(kv[1]) * 1000);
                    break;
                default:
                    break;
            }
        }
        return info.durationMs > 0 || info.video ? info : null;
    }
}
