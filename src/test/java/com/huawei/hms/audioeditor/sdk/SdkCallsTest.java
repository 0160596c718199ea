/*
 * Drives the SDK's file and stream audio calls under Robolectric and checks what they produce by
 * measuring it with ffmpeg through TestHost. Each file test builds its input from an ffmpeg lavfi
 * source under DIR and starts an asynchronous call. That call's callback stores either the output
 * path or a "fail"/"cancel" string in an AtomicReference, and the test idles the looper until the
 * reference is set before probing codec, rate, channels, duration or band levels. The stream tests
 * skip files and feed 16-bit little-endian stereo PCM, built in memory by stereoTone, straight
 * into the stream classes. The helpers pcm, band, rms and corr turn files or sample arrays into
 * numbers, and pcm and band each read their whole scratch file back before returning.
 */
package com.huawei.hms.audioeditor.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.audioeditor.sdk.bean.HAEAudioFormat;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioTransformConfig;
import com.huawei.hms.audioeditor.sdk.engine.audio.thumbnail.WaveformManager;
import com.talritor.noisereduction.TestHost;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's public calls that do work on the JVM, each checked on the file it writes. */
@RunWith(RobolectricTestRunner.class)
public class SdkCallsTest {
    /**
     * Every input, output folder and scratch file of these tests sits under this folder of the
     * test storage.
     */
    private static final String DIR = TestHost.STORAGE + "/sdk";

    /**
     * Two seconds of a 440 Hz sine at 44.1 kHz, copied into two channels. The format test below
     * expects exactly this: 44100 Hz, 2 channels, 16 bits and about 2 s.
     */
    private static File tone(String name) throws Exception {
        return TestHost.ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:sample_rate=44100:duration=2",
                "-ac", "2", DIR + "/" + name);
    }

    @Test
    public void extractAudioTakesTheSoundtrackOutOfAVideo() throws Exception {
        // Each file test calls setUp itself first; the two stream tests do not call it, since they
        // touch no files.
        TestHost.setUp();
        // A 2 s 160x120 test picture plus a 2 s sine track; -shortest ends the file at the shorter
        // stream, so the extracted sound should also last about 2 s.
        File video = TestHost.ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=2",
                "-f", "lavfi", "-i", "sine=duration=2", "-shortest", "-pix_fmt", "yuv420p", DIR + "/in.mp4");
        AtomicReference<String> done = new AtomicReference<>();
        // onSuccess stores the written path, while the fail and cancel branches store text that is
        // no path, so the isFile check below then fails with that text as its message.
        HAEAudioExpansion.getInstance().extractAudio(RuntimeEnvironment.getApplication(), video.getPath(),
                DIR + "/out", "sound", new AudioExtractCallBack() {
                    public void onSuccess(String audioPath) { done.set(audioPath); }
                    public void onProgress(int progress) { }
                    public void onFail(int errCode) { done.set("fail " + errCode); }
                    public void onCancel() { done.set("cancel"); }
                });
        // Runs the looper until the callback fires, for at most 30 s; done.get() stays null until
        // then.
        TestHost.idleUntil(() -> done.get() != null, 30000);
        File out = new File(done.get());
        assertTrue(done.get(), out.isFile());
        assertEquals("aac", TestHost.probe(out, "a", "codec_name"));
        // An empty probe answer for the video stream means the output holds no picture track.
        assertEquals("", TestHost.probe(out, "v", "codec_name"));
        assertEquals(2.0, TestHost.duration(out), 0.2);
    }

    @Test
    public void transformAudioWritesTheTargetFormat() throws Exception {
        TestHost.setUp();
        File in = tone("in.wav");
        HAEAudioTransformConfig config = new HAEAudioTransformConfig();
        // The probe checks below expect exactly the rate and channel count set here; the bit rate
        // is not checked.
        config.setSampleRate(22050);
        config.setChannels(1);
        config.setBitRate(64000);
        AtomicReference<String> done = new AtomicReference<>();
        HAEAudioExpansion.getInstance().transformAudio(in.getPath(), DIR + "/out.mp3", config,
                new OnTransformCallBack() {
                    public void onProgress(int progress) { }
                    public void onFail(int errorCode, String errorMsg) { done.set("fail " + errorCode + " " + errorMsg); }
                    public void onSuccess(String outPutPath) { done.set(outPutPath); }
                    public void onCancel() { done.set("cancel"); }
                });
        TestHost.idleUntil(() -> done.get() != null, 30000);
        File out = new File(done.get());
        assertTrue(done.get(), out.isFile());
        assertEquals("mp3", TestHost.probe(out, "a", "codec_name"));
        assertEquals("22050", TestHost.probe(out, "a", "sample_rate"));
        assertEquals("1", TestHost.probe(out, "a", "channels"));
    }

    @Test
    public void getAudioFormatReadsTheFile() throws Exception {
        TestHost.setUp();
        File in = tone("in.wav");
        // getAudioFormat answers at once, with no callback; its duration is in microseconds here,
        // so 2 s reads as 2,000,000 with 0.1 s of tolerance.
        HAEAudioFormat format = HAEAudioExpansion.getInstance().getAudioFormat(in.getPath());
        assertNotNull(format);
        assertTrue(format.isValidAudio());
        assertEquals(44100, format.getSampleRate());
        assertEquals(2, format.getChannels());
        assertEquals(16, format.getBitDepth());
        assertEquals(2_000_000, format.getDuration(), 100_000);
    }

    @Test
    public void equalizerFileRaisesAndLowersItsBands() throws Exception {
        TestHost.setUp();
        // Equal-level 125 Hz and 8 kHz sines, 0.2 each, in one stereo file, so band() can measure
        // each one on its own.
        File in = TestHost.ffmpeg("-f", "lavfi", "-i",
                "aevalsrc=0.2*sin(2*PI*125*t)+0.2*sin(2*PI*8000*t):s=44100:d=2", "-ac", "2", DIR + "/in.wav");
        HAEEqualizerFile equalizer = new HAEEqualizerFile();
        // Ten gains in dB, one per band: index 2 at +9 and index 8 at -9, which the assertions
        // below tie to 125 Hz and 8 kHz.
        equalizer.setEqValueOfFile(new int[] {0, 0, 9, 0, 0, 0, 0, 0, -9, 0});
        AtomicReference<String> done = new AtomicReference<>();
        equalizer.applyAudioFile(in.getPath(), DIR + "/out", "eq", into(done));
        TestHost.idleUntil(() -> done.get() != null, 60000);
        File out = new File(done.get());
        assertTrue(done.get(), out.isFile());
        assertEquals(2.0, TestHost.duration(out), 0.2);
        // 125 Hz up 9 dB, 8 kHz down 9 dB
        assertTrue(band(out, 125) > 2 * band(in, 125));
        // +9 dB is about 2.8 times the amplitude and -9 dB about 0.35 times, so the factor-of-two
        // bounds leave room for filter slopes and for the band-pass measurement.
        assertTrue(band(out, 8000) < band(in, 8000) / 2);
    }

    @Test
    public void voiceChangeFileLowersTheSeasonedVoice() throws Exception {
        TestHost.setUp();
        File in = tone("in.wav");
        HAEChangeVoiceFileCommon voice = new HAEChangeVoiceFileCommon();
        voice.changeVoiceType(VoiceTypeCommon.SEASONED);
        AtomicReference<String> done = new AtomicReference<>();
        voice.applyAudioFile(in.getPath(), DIR + "/out", "voice", into(done));
        TestHost.idleUntil(() -> done.get() != null, 60000);
        File out = new File(done.get());
        assertTrue(done.get(), out.isFile());
        assertEquals(2.0, TestHost.duration(out), 0.2);
        // the 440 Hz tone moves down to about 330 Hz (0.75)
        assertTrue(band(out, 330) > 2 * band(out, 440));
    }

    @Test
    public void eachVoiceTypeChangesTheFileItsOwnWay() throws Exception {
        TestHost.setUp();
        File in = voice("in.wav", 2);
        // The unprocessed input is the first entry, so every voice type must also differ from the
        // original.
        List<short[]> outs = new ArrayList<>(List.of(pcm(in)));
        for (VoiceTypeCommon type : VoiceTypeCommon.values()) {
            if (type != VoiceTypeCommon.NORMAL) {
                HAEChangeVoiceFileCommon voice = new HAEChangeVoiceFileCommon();
                voice.changeVoiceType(type);
                // Each output is named after its type, so no run's file is written over before pcm
                // reads it.
                outs.add(pcm(apply(cb -> voice.applyAudioFile(in.getPath(), DIR + "/out", "voice" + type, cb))));
            }
        }
        assertAllDiffer(outs);
    }

    @Test
    public void eachSceneChangesTheFileItsOwnWay() throws Exception {
        TestHost.setUp();
        File in = voice("in.wav", 2);
        List<short[]> outs = new ArrayList<>(List.of(pcm(in)));
        for (int type = 0; type < 4; type++) {
            HAESceneFile scene = new HAESceneFile();
            scene.setTypeOfFile(type);
            // t copies the loop index because the lambda needs an effectively final value; scene
            // types 0 to 3 each run on a new HAESceneFile.
            int t = type;
            outs.add(pcm(apply(cb -> scene.applyAudioFile(in.getPath(), DIR + "/out", "scene" + t, cb))));
        }
        assertAllDiffer(outs);
    }

    @Test
    public void eachSoundFieldWidensACentredSourceItsOwnWay() throws Exception {
        TestHost.setUp();
        File in = voice("in.wav", 2);
        double[] widths = new double[4];
        for (int type = 0; type < 4; type++) {
            HAESoundFieldFile field = new HAESoundFieldFile();
            field.setTypeOfFile(type);
            int t = type;
            short[] out = pcm(apply(cb -> field.applyAudioFile(in.getPath(), DIR + "/out", "field" + t, cb)));
            // Side and mid energy over interleaved L/R pairs. A centred source has L equal to R,
            // so its width sqrt(side/mid) is 0; for example L=1000 and R=600 give sqrt(400²/1600²)
            // = 0.25.
            double side = 0;
            double mid = 0;
            // i + 1 < length stops before an odd trailing sample.
            for (int i = 0; i + 1 < out.length; i += 2) {
                side += Math.pow(out[i] - out[i + 1], 2);
                mid += Math.pow(out[i] + out[i + 1], 2);
            }
            widths[type] = Math.sqrt(side / mid);
            // Every type's width must differ from that of every earlier type by more than 0.03.
            for (int k = 0; k < type; k++) {
                assertTrue(type + " as wide as " + k, Math.abs(widths[type] - widths[k]) > 0.03);
            }
            // The input's two channels are identical (width 0), so a width above 0.05 shows that
            // this type widened it.
            assertTrue(type + " keeps the source centred", widths[type] > 0.05);
        }
    }

    @Test
    public void aMonoFileKeepsItsLevel() throws Exception {
        TestHost.setUp();
        File in = voice("mono.wav", 1);
        HAEChangeVoiceFileCommon voice = new HAEChangeVoiceFileCommon();
        voice.changeVoiceType(VoiceTypeCommon.NORMAL);
        short[] out = pcm(apply(cb -> voice.applyAudioFile(in.getPath(), DIR + "/out", "mono", cb)));
        // The output's RMS divided by the input's must fall between 0.95 and 1.05.
        assertEquals(1, rms(out) / rms(pcm(in)), 0.05);
    }

    @Test
    public void aSceneStreamFiltersTheFirstFrameAt44kHz() {
        HAESceneStream scene = new HAESceneStream();
        scene.setEnvironmentType(1);
        // The test expects 0 for 16-bit stereo at 44.1 kHz before any data is passed.
        assertEquals(0, scene.setAudioFormat(16, 2, 44100));
        // one 40 ms frame of a 10 kHz tone, which Telephone cuts
        ShortBuffer out = ByteBuffer.wrap(scene.applyPcmData(stereoTone(10000, 44100, 1764)))
                .order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        // 1764 frames at 44100 Hz is 40 ms. The sample count is taken from the returned buffer's
        // limit rather than from the input length.
        short[] samples = new short[out.limit()];
        out.get(samples);
        // The input tone's RMS is about 5657 (8000/√2), so under 500 means the 10 kHz tone was cut
        // to less than a tenth of its level.
        assertTrue(rms(samples) < 500);
    }

    @Test
    public void streamsGoOnAcrossCalls() {
        // a scene keeps its filters' sound from one 40 ms call to the next: two calls give what one call gives
        byte[] tone = stereoTone(1000, 48000, 3840);
        // 3840 frames at 48 kHz is 80 ms: the first pass hands the tone over in one call, the
        // second in two 40 ms calls to a new scene.
        byte[][] outputs = new byte[2][];
        for (int calls = 1; calls <= 2; calls++) {
            HAESceneStream scene = new HAESceneStream();
            scene.setEnvironmentType(1);
            assertEquals(0, scene.setAudioFormat(16, 2, 48000));
            // out is sized to the input, so if the calls returned more bytes in total than went
            // in, put would throw BufferOverflowException.
            ByteBuffer out = ByteBuffer.allocate(tone.length);
            for (int call = 0; call < calls; call++) {
                // With calls = 2 the split points are bytes 0, 7680 and 15360, each on a 4-byte
                // frame boundary.
                out.put(scene.applyPcmData(Arrays.copyOfRange(tone, call * tone.length / calls, (call + 1) * tone.length / calls)));
            }
            outputs[calls - 1] = out.array();
        }
        assertArrayEquals(outputs[0], outputs[1]);

        // a flat equalizer at 16 kHz gives its input back through the trip to 48 kHz and back
        HAEEqualizerStream equalizer = new HAEEqualizerStream();
        assertEquals(0, equalizer.setAudioFormat(16, 2, 16000));
        assertEquals(0, equalizer.setEqParams(new int[10]));
        // 1920 frames at 16 kHz is 120 ms, fed below as three 40 ms frames of 640 frames, that is
        // 2560 bytes or 1280 shorts each.
        byte[] input = stereoTone(6000, 16000, 1920);
        ShortBuffer in = ByteBuffer.wrap(input).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        for (int call = 0; call < 3; call++) {
            // Bytes call*2560 up to (call+1)*2560 form the call-th frame, whose 1280 shorts start
            // at index call*1280 of the input view.
            byte[] frame = Arrays.copyOfRange(input, call * 2560, (call + 1) * 2560);
            ShortBuffer out = ByteBuffer.wrap(equalizer.applyPcmData(frame)).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
            for (int i = 0; i < 1280; i++) {
                // Each output sample must match the input sample at the same position within 2, so
                // the flat equaliser adds no delay, even across calls.
                assertEquals(call + ":" + i, in.get(call * 1280 + i), out.get(i), 2);
            }
        }
    }

    /** A mono .wav's waveform (read in place) asked for twice at once, then twice more one by one: each wait ends. */
    @Test
    public void eachWaveformRequestOfAFileEnds() throws Exception {
        TestHost.setUp();
        // A one-second mono sine; every request passes this same one-path list.
        List<String> file = List.of(TestHost.ffmpeg("-f", "lavfi", "-i", "sine=duration=1", "-ac", "1", DIR + "/wave.wav").getPath());
        List<CountDownLatch> latches = new ArrayList<>();
        for (int request = 0; request < 4; request++) {
            CountDownLatch latch = new CountDownLatch(1);
            latches.add(latch);
            WaveformManager.getInstance().generateWaveThumbnailCache(file, latch);
            // Request 0 is not waited on, so requests 0 and 1 run together. From request 1 on,
            // each wait lasts until every latch so far is at zero, so request 1's wait also covers
            // request 0.
            if (request > 0) {
                TestHost.idleUntil(() -> latches.stream().allMatch(l -> l.getCount() == 0), 20000);
                assertEquals("request " + request, 0, latch.getCount());
            }
        }
    }

    /** Frames of a tone at 8000 of 32767, the same on both channels, as 16-bit PCM. */
    private static byte[] stereoTone(int hz, int rate, int frames) {
        // Four bytes per frame: two little-endian shorts holding the same value, left then right.
        ByteBuffer pcm = ByteBuffer.allocate(frames * 4).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < frames; i++) {
            // The cast truncates toward zero, so peaks reach at most ±8000.
            short v = (short) (8000 * Math.sin(2 * Math.PI * hz * i / rate));
            pcm.putShort(v).putShort(v);
        }
        return pcm.array();
    }

    /** Two seconds of a voice-like sound: a 220 Hz tone with harmonics, three syllables a second. */
    private static File voice(String name, int channels) throws Exception {
        // sin(3πt)^4 repeats every 1/3 s, giving three bursts a second; the three partials add up
        // to at most 0.35 before this envelope.
        return TestHost.ffmpeg("-f", "lavfi", "-i", "aevalsrc=(0.2*sin(2*PI*220*t)+0.1*sin(2*PI*440*t)"
                + "+0.05*sin(2*PI*880*t))*sin(3*PI*t)^4:s=44100:d=2", "-ac", String.valueOf(channels), DIR + "/" + name);
    }

    /** Runs a file call and answers the file it wrote. */
    private static File apply(Consumer<ChangeSoundCallback> call) throws Exception {
        // Waits up to 60 s. A fail or cancel text fails the isFile check, with that text as the
        // message.
        AtomicReference<String> done = new AtomicReference<>();
        call.accept(into(done));
        TestHost.idleUntil(() -> done.get() != null, 60000);
        assertTrue(done.get(), new File(done.get()).isFile());
        return new File(done.get());
    }

    /** Each sound (the input first) is far from each other: their correlation stays under 0.9. */
    private static void assertAllDiffer(List<short[]> sounds) {
        // Each pair is checked once, with b below a, so n sounds give n(n-1)/2 comparisons.
        for (int a = 0; a < sounds.size(); a++) {
            for (int b = 0; b < a; b++) {
                // The absolute value is taken, so a sign-inverted copy also counts as alike.
                assertTrue(a + " like " + b, Math.abs(corr(sounds.get(a), sounds.get(b))) < 0.9);
            }
        }
    }

    /**
     * Normalised correlation over the shorter array's length: 1 for identical sounds and near 0
     * for unrelated ones. If either span has zero energy the result is NaN, and NaN < 0.9 is
     * false.
     */
    private static double corr(short[] a, short[] b) {
        double ab = 0;
        double aa = 0;
        double bb = 0;
        // Samples are paired index by index with no alignment, so a shift in time lowers the
        // result.
        for (int i = 0; i < Math.min(a.length, b.length); i++) {
            ab += a[i] * b[i];
            aa += a[i] * a[i];
            bb += b[i] * b[i];
        }
        return ab / Math.sqrt(aa * bb);
    }

    /**
     * For a sine of amplitude A the result is A/√2; for example 8000 gives about 5657.
     */
    private static double rms(short[] samples) {
        double sum = 0;
        for (short v : samples) {
            sum += v * v;
        }
        return Math.sqrt(sum / samples.length);
    }

    /** The file's sound as 44.1 kHz 16-bit samples, as many channels as it has, interleaved. */
    private static short[] pcm(File file) throws Exception {
        // Output is resampled to 44.1 kHz so that files of any rate compare sample by sample with
        // the input. Every call uses the same raw.pcm path.
        File raw = TestHost.ffmpeg("-i", file.getPath(), "-ar", "44100", "-f", "s16le", DIR + "/raw.pcm");
        // s16le is signed 16-bit little-endian, so the buffer's byte order is set to match before
        // shorts are read.
        ShortBuffer buffer = ByteBuffer.wrap(Files.readAllBytes(raw.toPath())).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        short[] samples = new short[buffer.limit()];
        buffer.get(samples);
        return samples;
    }

    /** A file call's callback that keeps the output path, or what went wrong. */
    private static ChangeSoundCallback into(AtomicReference<String> done) {
        // Every outcome sets the reference, so a waiting idleUntil ends on failure or cancel as
        // well as on success; progress is ignored.
        return new ChangeSoundCallback() {
            public void onProgress(int progress) { }
            public void onSuccess(String outAudioPath) { done.set(outAudioPath); }
            public void onFail(int errorCode) { done.set("fail " + errorCode); }
            public void onCancel() { done.set("cancel"); }
        };
    }

    /** The RMS level of the file's sound in a narrow band around hz. */
    private static double band(File file, int hz) throws Exception {
        // A band-pass at hz with Q 8 is about hz/8 wide, e.g. 15.6 Hz at 125 Hz, so after mixing
        // to mono mostly the energy near hz is left.
        File pcm = TestHost.ffmpeg("-i", file.getPath(), "-af", "bandpass=f=" + hz + ":width_type=q:w=8", "-ac", "1",
                "-f", "s16le", DIR + "/band.pcm");
        ShortBuffer samples = ByteBuffer.wrap(Files.readAllBytes(pcm.toPath())).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        double sum = 0;
        for (int i = 0; i < samples.limit(); i++) {
            // The sum runs over every sample up to the limit, giving the band's RMS in 16-bit
            // units.
            sum += (double) samples.get(i) * samples.get(i);
        }
        return Math.sqrt(sum / samples.limit());
    }
}
