// Stand-in for the audio-editor SDK's com.huawei.hms.audioeditor.sdk.codec.UnsupportedAttestationException (the SDK can't
// be had); the SDK uses its Builder to build the ffmpeg command line that turns an input into a WAV for the waveform.
package com.huawei.hms.audioeditor.sdk.codec;

import java.util.ArrayList;
import java.util.List;

public class UnsupportedAttestationException extends Exception {
    public static final class Command {
        private final String[] command;

        Command(String[] command) {
            this.command = command;
        }

        public String[] getCommand() {
            return command.clone();
        }
    }

    public static final class Builder {
        private final String input;
        private final String output;
        private int bitDepth;
        private int channels;
        private int sampleRate;

        public Builder(String input, String output) {
            this.input = input;
            this.output = output;
        }

        public Builder setBitDepth(int bitDepth) {
            this.bitDepth = bitDepth;
            return this;
        }

        public Builder setChannels(int channels) {
            this.channels = channels;
            return this;
        }

        public Builder setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public Command build() {
            List<String> cmd = new ArrayList<>();
            cmd.add("ffmpeg");
            cmd.add("-i");
            cmd.add(input);
            cmd.add("-vn");
            cmd.add("-acodec");
            cmd.add(bitDepth == 8 ? "pcm_u8" : bitDepth == 24 ? "pcm_s24le" : bitDepth == 32 ? "pcm_s32le" : "pcm_s16le");
            if (channels > 0) {
                cmd.add("-ac");
                cmd.add(String.valueOf(channels));
            }
            if (sampleRate > 0) {
                cmd.add("-ar");
                cmd.add(String.valueOf(sampleRate));
            }
            cmd.add("-f");
            cmd.add("wav");
            cmd.add(output);
            return new Command(cmd.toArray(new String[0]));
        }
    }
}
