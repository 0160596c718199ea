// Stand-in for the audio-editor SDK's native denoiser com.huawei.hms.audioeditor.sdk.engine.audio.VqeVoice (the SDK and
// its VQE library can't be had): a small Java spectral-subtraction denoiser for interleaved signed 16-bit PCM. Each
// channel runs a short-time Fourier transform (square-root Hann window, half overlap); the steady noise floor of each
// frequency bin is learned from the first frames and then followed where the signal stays near it, and each bin is
// scaled down by how far it stands above that floor. State (noise floor, overlap, pending samples) is kept across the
// chunks it is given; each call returns as many bytes as it gets, delayed by one window.
package com.huawei.hms.audioeditor.sdk.engine.audio;

public class VqeVoice {
    private static final int LEARN_FRAMES = 20;
    private static final float OVER_SUBTRACT = 3.0f;
    private static final float GAIN_FLOOR = 0.1f;

    private final int channels;
    private final boolean s16;
    private final int size;
    private final int hop;
    private final float[] window;
    private Channel[] state;

    private final class Channel {
        final float[] history = new float[size];
        final float[] overlap = new float[size];
        final float[] pending = new float[hop];
        int pendingCount;
        final float[] noise = new float[size / 2 + 1];
        final float[] gain = new float[size / 2 + 1];
        int frames;
        float[] queue = new float[hop * 4];
        int queued = hop;
        int head;
        final float[] re = new float[size];
        final float[] im = new float[size];

        void push(float sample) {
            pending[pendingCount++] = sample;
            if (pendingCount == hop) {
                System.arraycopy(history, hop, history, 0, size - hop);
                System.arraycopy(pending, 0, history, size - hop, hop);
                pendingCount = 0;
                frame();
            }
        }

        float pop() {
            return queue[head++];
        }

        private void frame() {
            for (int i = 0; i < size; i++) {
                re[i] = history[i] * window[i];
                im[i] = 0;
            }
            fft(re, im, false);
            for (int k = 0; k <= size / 2; k++) {
                float power = re[k] * re[k] + im[k] * im[k];
                if (frames < LEARN_FRAMES) {
                    noise[k] += (power - noise[k]) / (frames + 1);
                } else if (power < 3 * noise[k]) {
                    noise[k] = 0.95f * noise[k] + 0.05f * power;
                }
                float g = power > 0 ? 1 - OVER_SUBTRACT * noise[k] / power : 0;
                g = (float) Math.sqrt(Math.max(g, 0));
                g = Math.max(Math.max(g, GAIN_FLOOR), 0.3f * gain[k]);
                gain[k] = g;
                re[k] *= g;
                im[k] *= g;
                if (k > 0 && k < size / 2) {
                    re[size - k] = re[k];
                    im[size - k] = -im[k];
                }
            }
            frames++;
            fft(re, im, true);
            for (int i = 0; i < size; i++) {
                overlap[i] += re[i] * window[i];
            }
            System.arraycopy(queue, head, queue, 0, queued - head);
            queued -= head;
            head = 0;
            if (queued + hop > queue.length) {
                float[] grown = new float[(queued + hop) * 2];
                System.arraycopy(queue, 0, grown, 0, queued);
                queue = grown;
            }
            System.arraycopy(overlap, 0, queue, queued, hop);
            queued += hop;
            System.arraycopy(overlap, hop, overlap, 0, size - hop);
            java.util.Arrays.fill(overlap, size - hop, size, 0f);
        }
    }

    public VqeVoice(AudioSample sample) {
        channels = Math.max(1, sample.getChannelCount());
        s16 = sample.getFormat() == HmcAudioSampleFormat.HMC_SAMPLE_FMT_S16;
        size = sample.getSampleRate() >= 32000 ? 1024 : 512;
        hop = size / 2;
        window = new float[size];
        for (int i = 0; i < size; i++) {
            window[i] = (float) Math.sqrt(0.5 * (1 - Math.cos(2 * Math.PI * i / size)));
        }
        state = new Channel[channels];
        for (int c = 0; c < channels; c++) {
            state[c] = new Channel();
        }
    }

    /** Denoises PCM on the 16 kHz stereo path; null when released or not 16-bit PCM. */
    public byte[] a(byte[] pcm) {
        return process(pcm);
    }

    /** Denoises PCM of any other supported rate and channel count; null when released or not 16-bit PCM. */
    public byte[] b(byte[] pcm) {
        return process(pcm);
    }

    /** Releases the denoiser. */
    public void a() {
        state = null;
    }

    private synchronized byte[] process(byte[] pcm) {
        Channel[] chans = state;
        if (pcm == null || chans == null || !s16) {
            return null;
        }
        byte[] out = new byte[pcm.length];
        int frames = pcm.length / (2 * channels);
        for (int f = 0; f < frames; f++) {
            for (int c = 0; c < channels; c++) {
                int i = (f * channels + c) * 2;
                chans[c].push((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8)));
                int v = Math.round(chans[c].pop());
                v = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, v));
                out[i] = (byte) v;
                out[i + 1] = (byte) (v >> 8);
            }
        }
        return out;
    }

    private static void fft(float[] re, float[] im, boolean inverse) {
        int n = re.length;
        for (int i = 1, j = 0; i < n; i++) {
            int bit = n >> 1;
            for (; (j & bit) != 0; bit >>= 1) {
                j ^= bit;
            }
            j ^= bit;
            if (i < j) {
                float t = re[i];
                re[i] = re[j];
                re[j] = t;
                t = im[i];
                im[i] = im[j];
                im[j] = t;
            }
        }
        for (int len = 2; len <= n; len <<= 1) {
            double ang = 2 * Math.PI / len * (inverse ? 1 : -1);
            float wr = (float) Math.cos(ang);
            float wi = (float) Math.sin(ang);
            for (int i = 0; i < n; i += len) {
                float cr = 1;
                float ci = 0;
                for (int k = 0; k < len / 2; k++) {
                    int a = i + k;
                    int b = a + len / 2;
                    float xr = re[b] * cr - im[b] * ci;
                    float xi = re[b] * ci + im[b] * cr;
                    re[b] = re[a] - xr;
                    im[b] = im[a] - xi;
                    re[a] += xr;
                    im[a] += xi;
                    float nr = cr * wr - ci * wi;
                    ci = cr * wi + ci * wr;
                    cr = nr;
                }
            }
        }
        if (inverse) {
            for (int i = 0; i < n; i++) {
                re[i] /= n;
                im[i] /= n;
            }
        }
    }
}
