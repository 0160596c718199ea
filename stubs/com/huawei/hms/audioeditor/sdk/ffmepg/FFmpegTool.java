// Stand-in for the native media library the audio-editor SDK bundles (its ffmpeg build, which can't be had):
// runs Debian's ffmpeg / ffprobe binaries. Used by the SDK stand-ins for decoding, probing, converting and extracting.
package com.huawei.hms.audioeditor.sdk.ffmepg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FFmpegTool {
    /** What a run reports while it works: percent done (0..100). */
    public interface Progress {
        void onProgress(int percent);
    }

    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private FFmpegTool() {
    }

    /** ffprobe's sections of a file: the format first (key "section" = "FORMAT"), then each stream. */
    public static List<Map<String, String>> probe(String path) {
        List<Map<String, String>> sections = new ArrayList<>();
        if (path == null) {
            return sections;
        }
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_format", "-show_streams", path)
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            Map<String, String> cur = null;
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = r.readLine()) != null) {
                    if (line.startsWith("[/")) {
                        cur = null;
                    } else if (line.startsWith("[")) {
                        cur = new HashMap<>();
                        cur.put("section", line.substring(1, line.length() - 1));
                        if ("FORMAT".equals(cur.get("section"))) {
                            sections.add(0, cur);
                        } else {
                            sections.add(cur);
                        }
                    } else if (cur != null && line.indexOf('=') > 0) {
                        cur.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
                    }
                }
            }
            if (p.waitFor() != 0) {
                sections.clear();
            }
        } catch (IOException e) {
            sections.clear();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            sections.clear();
        }
        return sections;
    }

    /** The first audio stream's section, or null when the file has none. */
    public static Map<String, String> audioStream(List<Map<String, String>> sections) {
        for (Map<String, String> s : sections) {
            if ("audio".equals(s.get("codec_type"))) {
                return s;
            }
        }
        return null;
    }

    /** The section's value as a number, or def when absent or not a number. */
    public static double number(Map<String, String> section, String key, double def) {
        if (section == null || section.get(key) == null) {
            return def;
        }
        try {
            return Double.parseDouble(section.get(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Media duration in microseconds (format first, then the audio stream), 0 when unknown. */
    public static long durationUs(List<Map<String, String>> sections) {
        double seconds = sections.isEmpty() ? 0 : number(sections.get(0), "duration", 0);
        if (seconds <= 0) {
            seconds = number(audioStream(sections), "duration", 0);
        }
        return (long) (seconds * 1000000L);
    }

    /**
     * Runs ffmpeg with these arguments (without the program name), answering its exit code, or -1 when it could
     * not start, or -2 when cancel was set. totalUs, when above 0, turns ffmpeg's time= reports into percents.
     */
    public static int run(List<String> args, long totalUs, BooleanSupplier cancel, Progress progress) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-hide_banner", "-nostdin", "-y"));
        cmd.addAll(args);
        Process p;
        try {
            p = new ProcessBuilder(cmd).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        } catch (IOException e) {
            return -1;
        }
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getErrorStream(), StandardCharsets.UTF_8))) {
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = r.read()) != -1) {
                if (cancel != null && cancel.getAsBoolean()) {
                    p.destroy();
                    p.waitFor();
                    return -2;
                }
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                Matcher m = TIME.matcher(line);
                if (m.find() && totalUs > 0 && progress != null) {
                    double t = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                            + Double.parseDouble(m.group(3));
                    progress.onProgress((int) Math.min(100, t * 1e6 * 100 / totalUs));
                }
                line.setLength(0);
            }
            int code = p.waitFor();
            return cancel != null && cancel.getAsBoolean() ? -2 : code;
        } catch (IOException e) {
            p.destroy();
            return -1;
        } catch (InterruptedException e) {
            p.destroy();
            Thread.currentThread().interrupt();
            return -1;
        }
    }

    /**
     * Starts ffmpeg decoding path from startUs to signed 16-bit PCM at this rate and channel count on its stdout; a
     * one-channel source goes to both channels at its own level (ffmpeg's own upmix lowers it by 3 dB).
     */
    public static Process startPcm(String path, long startUs, int sampleRate, int channels) throws IOException {
        boolean mono = channels == 2 && number(audioStream(probe(path)), "channels", 2) == 1;
        return new ProcessBuilder("ffmpeg", "-v", "error", "-nostdin", "-ss", String.valueOf(startUs / 1e6), "-i", path,
                "-vn", "-af", mono ? "pan=stereo|c0=c0|c1=c0" : "anull", "-f", "s16le", "-acodec", "pcm_s16le",
                "-ar", String.valueOf(sampleRate),
                "-ac", String.valueOf(channels), "-").redirectError(ProcessBuilder.Redirect.DISCARD).start();
    }
}
