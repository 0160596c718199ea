/*
 * Runs one instrument's local separation as a Runnable: the audio is separated into a cached PCM
 * file, converted to WAV in the owner's storage directory, reported through the owner's callback
 * and added to its results, after which the next instrument is started. The VoiceSeparation and
 * the index state are kept on the owner.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.sdk.engine.audio.VoiceSeparation;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;

public class SeparationTask implements Runnable {
    public final String audioPath;

    public final String instrument;

    public final LocalSeparationTask owner;

    public final String modelType;

    public SeparationTask(final LocalSeparationTask separationTask, final String instrument, final String audioPath, final String modelType) {
        this.owner = separationTask;
        this.instrument = instrument;
        this.audioPath = audioPath;
        this.modelType = modelType;
    }

    @Override
    public void run() {
        // The cache name joins the current time and the instrument; for example, time 123 and
        // vocals give 123vocals.pcm in the cache directory, so separate runs get separate files.
        String pcmAudioPath = FileUtil.getCacheDir(LocalSeparationTask.getContext(owner))
            + System.currentTimeMillis() + instrument + ".pcm";
        LocalSeparationTask.setVoiceSeparation(owner, new VoiceSeparation());
        LocalSeparationTask.getVoiceSeparation(owner).separation(audioPath, pcmAudioPath, modelType, instrument);
        // If output for this instrument exists by the time separation returns, the PCM is dropped
        // and the index is stepped back before moving on.
        if (LocalSeparationTask.getOutputFiles(owner).contains(instrument)) {
            FileUtil.deleteFile(pcmAudioPath);
            LocalSeparationTask.decrementCurrentIndex(owner);
            LocalSeparationTask.separateNext(owner);
            return;
        }
        String outPath = LocalSeparationTask.getStorageDir(owner) + "/" + LocalSeparationTask.getFileName(owner)
            + "-" + instrument + LocalSeparationTask.wavSuffix;
        FileUtil.convertPcm2Wav(pcmAudioPath, outPath, 44100, 2, 16);
        SeparationBean result = new SeparationBean();
        // A finished owner receives no result, and the input, PCM and WAV files are all deleted.
        if (owner.isFinished) {
            FileUtil.deleteFile(audioPath);
            FileUtil.deleteFile(pcmAudioPath);
            FileUtil.deleteFile(outPath);
            return;
        }
        result.setFileKey(LocalSeparationTask.getInputPath(owner));
        result.setOutAudioPath(outPath);
        result.setInstrument(instrument);
        owner.callback.onResult(result);
        // The next instrument is started before this result is stored and its segment is finished.
        LocalSeparationTask.separateNext(owner);
        LocalSeparationTask.getSeparationResults(owner).add(result);
        LocalSeparationTask.finishSegment(owner, audioPath);
        FileUtil.deleteFile(pcmAudioPath);
    }
}
