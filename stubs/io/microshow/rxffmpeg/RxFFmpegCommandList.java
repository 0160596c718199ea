// Stand-in for RxFFmpeg's command builder (io.microshow.rxffmpeg, native, not served): a list of
// arguments that starts with "ffmpeg -y", as the callers never add either themselves.
package io.microshow.rxffmpeg;

import java.util.ArrayList;

public class RxFFmpegCommandList extends ArrayList<String> {

    public RxFFmpegCommandList() {
        add("ffmpeg");
        add("-y");
    }

    public RxFFmpegCommandList append(String arg) {
        add(arg);
        return this;
    }

    public String[] build() {
        return toArray(new String[0]);
    }
}
