package com.huawei.hms.audioeditor.sdk.noisereduction;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.audioeditor.common.agc.HAEApplication;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *  pcm文件操作类
 */
public class PcmFileHelper {

    /**
     * The PCM file goes into the app cache directory, not into outputDir.
     */
    public String cacheDir;
    public String inPath;
    public String outputDir;
    public String fileName;


    public String wavName;
    public String pcmName;

    public Context context;

    public BufferedOutputStream outputStream;


    /**
     * 初始化pcm文件操作类
     *
     * @param context 上下文
     * @param inPath 输入路径
     * @param outputDir 输出路径
     * @param fileName 文件名
     */
    public PcmFileHelper(Context context, String inPath, String outputDir, String fileName) {
        // Uses the application context from HAEApplication, not the context passed in.
        cacheDir = HAEApplication.getInstance().getAppContext().getCacheDir().getPath();
        this.context = context;
        this.inPath = inPath;
        this.outputDir = outputDir;
        this.fileName = fileName;
        // PCM name is a date prefix plus epoch milliseconds, for example
        // "2000-01-01-946684800000.pcm".
        pcmName = new SimpleDateFormat("yyyy-MM-dd-").format(new Date()) + (System.currentTimeMillis()) + ".pcm";
        // An empty file name falls back to a timestamped WAV name. Otherwise ".wav" is appended to
        // the given name.
        if (TextUtils.isEmpty(fileName)) {
            wavName = new SimpleDateFormat("yyyy-MM-dd-").format(new Date()) + (System.currentTimeMillis()) + ".wav";
        } else {
            wavName = fileName + ".wav";
        }
    }

    /**
     * 写出pcm文件
     * @param pcmData Pcm数据byte类型数组
     * @return false when the data could not be written
     */
    public boolean writePcm(byte[] pcmData) {
        // Creates outputDir even though the bytes go to outputStream. The mkdirs result is only
        // logged.
        File file = new File(outputDir);

        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();
            SmartLog.d("PCMFileHelper", "savePcmToFile mkdirs : " + mkdirs);
        }
        if (pcmData == null) {
            SmartLog.e("PCMFileHelper", "savePcmToFile pcmData == null");
            return true;
        }
        try {
            // outputStream must be opened before this call, or this throws a NullPointerException.
            // Write errors are logged and reported to the caller.
            outputStream.write(pcmData);
        } catch (IOException e) {
            SmartLog.e("PCMFileHelper", "savePcmToFile error + " + e.getMessage());
            return false;
        }
        return true;
    }
}
