/*
 * Mutable record of a cached waveform's metadata: source path, checksum, WAV format, conversion
 * outcome and progress, read and saved through the thumbnail cache.
 */
package com.huawei.hms.audioeditor.sdk.engine.audio.thumbnail;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

@KeepOriginal
public class ThumbnailData {
    //文件路径
    public String filePath;

    //校验和
    public String checkSum;

    //块对齐
    public int blockAlign;

    //声道数目
    public int channelCount;

    //是否成功转wave；
    public boolean isSuccess;

    //缓存转wave过程中最大音量
    public int maxVolume;

    //缓存转wave过程中最后一次添加音量值的位置
    public long lastParsedPosition;

    //解析的时间间隔（毫秒）
    public long decodeSpaceTime;
}
