/*
 * Reads text lines from an input stream on a named worker thread and appends them to a shared
 * list. It stops when the stream ends or when the lines' UTF-8 bytes exceed 32768. Lines starting
 * with nine dashes are skipped and not counted. The reader is closed in every exit path: an
 * IOException ends the run quietly, and any other throwable is rethrown after closing.
 */
package app.debug.monitor;

import com.bytedance.sdk.component.ur.eg.h_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import e0.ContextHolder;

public final class LogReaderThread extends h_2 {

    public final InputStream stream;
    public final List lines;

    public LogReaderThread(InputStream stream, CopyOnWriteArrayList lines) {
        super("LogcatDump$LogDumperThread");
        this.stream = stream;
        this.lines = lines;
    }

    @Override
    public final void run() {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(this.stream));
        // Byte budget for the collected log lines
        int i = 32768;
        try {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine != null) {
                    if (!readLine.startsWith("---------")) {
                        i -= readLine.getBytes("UTF-8").length;
                        // The line that overflows the budget is dropped, not added; e.g. with 100
                        // bytes left, a 150-byte line takes the budget to -50 and reading stops.
                        if (i < 0) {
                            break;
                        }
                        this.lines.add(readLine);

                    }
                } else {
                    break;
                }
            }
        } catch (IOException e) {
            ContextHolder.closeQuietly(bufferedReader);
            return;
        } catch (Throwable th) {
            ContextHolder.closeQuietly(bufferedReader);
            throw th;
        }
        ContextHolder.closeQuietly(bufferedReader);
    }

}
