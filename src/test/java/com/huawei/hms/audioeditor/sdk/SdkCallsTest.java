package com.huawei.hms.audioeditor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.audioeditor.sdk.bean.HAEAudioFormat;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioTransformConfig;
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.sdk.materials.network.SeparationCloudCallBack;
import com.talritor.noisereduction.TestHost;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's public calls that do work on the JVM, each checked on the file it writes. */
@RunWith(RobolectricTestRunner.class)
public class SdkCallsTest {
    private static final String DIR = TestHost.STORAGE + "/sdk";

    private static File tone(String name) throws Exception {
        return TestHost.ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:sample_rate=44100:duration=2",
                "-ac", "2", DIR + "/" + name);
    }

    @Test
    public void extractAudioTakesTheSoundtrackOutOfAVideo() throws Exception {
        TestHost.setUp();
        File video = TestHost.ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=2",
                "-f", "lavfi", "-i", "sine=duration=2", "-shortest", "-pix_fmt", "yuv420p", DIR + "/in.mp4");
        AtomicReference<String> done = new AtomicReference<>();
        HAEAudioExpansion.getInstance().extractAudio(RuntimeEnvironment.getApplication(), video.getPath(),
                DIR + "/out", "sound", new AudioExtractCallBack() {
                    public void onSuccess(String audioPath) { done.set(audioPath); }
                    public void onProgress(int progress) { }
                    public void onFail(int errCode) { done.set("fail " + errCode); }
                    public void onCancel() { done.set("cancel"); }
                });
        TestHost.idleUntil(() -> done.get() != null, 30000);
        File out = new File(done.get());
        assertTrue(done.get(), out.isFile());
        assertEquals("aac", TestHost.probe(out, "a", "codec_name"));
        assertEquals("", TestHost.probe(out, "v", "codec_name"));
        assertEquals(2.0, TestHost.duration(out), 0.2);
    }

    @Test
    public void transformAudioWritesTheTargetFormat() throws Exception {
        TestHost.setUp();
        File in = tone("in.wav");
        HAEAudioTransformConfig config = new HAEAudioTransformConfig();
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
        HAEAudioFormat format = HAEAudioExpansion.getInstance().getAudioFormat(in.getPath());
        assertNotNull(format);
        assertTrue(format.isValidAudio());
        assertEquals(44100, format.getSampleRate());
        assertEquals(2, format.getChannels());
        assertEquals(16, format.getBitDepth());
        assertEquals(2_000_000, format.getDuration(), 100_000);
    }

    @Test
    public void equalizerFileWritesTheProcessedFile() throws Exception {
        TestHost.setUp();
        File in = tone("in.wav");
        HAEEqualizerFile equalizer = new HAEEqualizerFile();
        equalizer.setEqValueOfFile(new int[] {3, 3, 3, 0, 0, 0, 0, -3, -3, -3});
        AtomicReference<String> done = new AtomicReference<>();
        equalizer.applyAudioFile(in.getPath(), DIR + "/out", "eq", new ChangeSoundCallback() {
            public void onProgress(int progress) { }
            public void onSuccess(String outAudioPath) { done.set(outAudioPath); }
            public void onFail(int errorCode) { done.set("fail " + errorCode); }
            public void onCancel() { done.set("cancel"); }
        });
        TestHost.idleUntil(() -> done.get() != null, 60000);
        File out = new File(done.get());
        assertTrue(done.get(), out.isFile());
        assertEquals(2.0, TestHost.duration(out), 0.2);
    }

    @Test
    public void cloudInstrumentQueryAnswersThroughItsErrorCallback() throws Exception {
        TestHost.setUp();
        AtomicReference<Integer> error = new AtomicReference<>();
        AtomicReference<List<SeparationBean>> types = new AtomicReference<>();
        new HAEAudioSeparationFile().getInstruments(new SeparationCloudCallBack() {
            public void onFinish(List<SeparationBean> list) { types.set(list); }
            public void onError(int errorCode) { error.set(errorCode); }
        });
        TestHost.idleUntil(() -> error.get() != null || types.get() != null, 30000);
        assertNull(types.get());
        assertNotNull(error.get());
    }
}
