// Stand-in for RxFFmpeg (io.microshow.rxffmpeg, native, not served): runs the system's ffmpeg
// binary with the same arguments, as the library does: runCommand on the calling thread, returning
// when ffmpeg has ended, runCommandRxJava on a worker thread. Progress comes from ffmpeg's own stderr
// (time= against the input's Duration, or -t when shorter); exit 0 finishes, any other exit is an
// error with ffmpeg's last message, exit() ends the running processes and reports a cancel.
// Callbacks run on the main looper, where the callers update their views; runCommand returns once
// its last one has run.
package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RxFFmpegInvoke {
    private static final String TAG = "RxFFmpegInvoke";
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    private final Set<Process> running = ConcurrentHashMap.newKeySet();
    private final Set<Process> ended = ConcurrentHashMap.newKeySet();
    private boolean debug;

    public interface IFFmpegListener {
        void onFinish();

        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }

    /** What runCommandRxJava hands back: the run starts when a subscriber comes. */
    public final class Call {
        private final String[] command;

        Call(String[] command) {
            this.command = command;
        }

        public void subscribe(RxFFmpegSubscriber subscriber) {
            start(command, subscriber, subscriber);
        }

        public void b(RxFFmpegSubscriber subscriber) {
            subscribe(subscriber);
        }
    }

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void runCommand(String[] command, IFFmpegListener listener) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run(command, listener, null, Runnable::run).run();
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        Runnable end = run(command, listener, null, main::post);
        CountDownLatch ran = new CountDownLatch(1);
        main.post(() -> {
            try {
                end.run();
            } finally {
                ran.countDown();
            }
        });
        try {
            ran.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The library returns an RxJava Flowable of progress; here a Call takes only an
     * RxFFmpegSubscriber, and nothing runs until subscribe is called.
     */
    public Call runCommandRxJava(String[] command) {
        return new Call(command);
    }

    /** Ends every running ffmpeg process; their listeners get onCancel. */
    public void exit() {
        for (Process p : running) {
            ended.add(p);
            p.destroy();
        }
    }

    private void start(String[] command, IFFmpegListener listener, RxFFmpegSubscriber subscriber) {
        Handler main = new Handler(Looper.getMainLooper());
        Thread worker = new Thread(() -> main.post(run(command, listener, subscriber, main::post)), "rxffmpeg");
        worker.setDaemon(true);
        worker.start();
    }

    /** Runs ffmpeg, handing progress to the executor, and returns the listener's last call (finish, cancel or error). */
    private Runnable run(String[] command, IFFmpegListener listener, RxFFmpegSubscriber subscriber, Executor main) {
        if (debug) {
            Log.d(TAG, "run: " + String.join(" ", command));
        }
        Process process;
        try {
            // Unlike the library, which runs ffmpeg in-process through JNI, each run starts a
            // separate ffmpeg process, so an ffmpeg binary must be on the host's PATH. If it can't
            // start, the listener gets onError with the start failure's message.
            process = new ProcessBuilder(command)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")))
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .start();
        } catch (IOException e) {
            return () -> listener.onError(String.valueOf(e.getMessage()));
        }
        running.add(process);
        if (subscriber != null) {
            subscriber.process = process;
            if (subscriber.disposed) {
                process.destroy();
            }
        }
        double limit = limit(command);
        double duration = -1;
        String last = "";
        int lastProgress = -1;
        try (Reader in = new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8)) {
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = in.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                String text = line.toString().trim();
                line.setLength(0);
                if (text.isEmpty()) {
                    continue;
                }
                last = text;
                if (debug) {
                    Log.d(TAG, text);
                }
                Matcher m = DURATION.matcher(text);
                if (duration < 0 && m.find()) {
                    duration = seconds(m);
                    if (limit > 0 && (duration <= 0 || limit < duration)) {
                        duration = limit;
                    }
                }
                m = TIME.matcher(text);
                if (m.find() && duration > 0) {
                    double time = seconds(m);
                    int progress = (int) Math.min(100, Math.max(0, time * 100 / duration));
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        long ms = (long) (time * 1000);
                        main.execute(() -> listener.onProgress(progress, ms));
                    }
                }
            }
            if (line.length() > 0) {
                last = line.toString().trim();
            }
        } catch (IOException ignored) {
            // the stream closes when the process is ended
        }
        int code;
        try {
            code = process.waitFor();
        } catch (InterruptedException e) {
            process.destroy();
            code = -1;
        }
        running.remove(process);
        boolean cancelled = ended.remove(process) || subscriber != null && subscriber.disposed;
        if (code == 0) {
            return listener::onFinish;
        } else if (cancelled) {
            return listener::onCancel;
        }
        String message = last;
        return () -> listener.onError(message);
    }

    private static double limit(String[] command) {
        for (int i = 0; i + 1 < command.length; i++) {
            if ("-t".equals(command[i])) {
                try {
                    return Double.parseDouble(command[i + 1]);
                } catch (NumberFormatException e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }
}
