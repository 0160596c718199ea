/*
 * Describes one download task as public fields that are read through TaskInfo. Every getter
 * returns its field as stored, setTag replaces the tag, and markStarted is the only method that
 * changes status.
 */
package download;

import org.json.JSONObject;

import downloadapi.TaskInfo;

public final class DownloadTaskInfo implements TaskInfo {

    public String downloadUrl;
    public String backupUrl;
    public String savePath;
    public String fileName;
    public String taskName;
    public String mimeType;
    public String md5;
    public String etag;
    /**
     * status starts at 0 and markStarted moves it to 1; any other value can come only from a
     * direct field write.
     */
    public int status;
    /**
     * A new task counts as enabled and not paused.
     */
    public boolean enabled = true;
    public boolean paused = false;
    public JSONObject headers;
    public JSONObject extraJson;
    /**
     * The field is transient, so serializers that honour that modifier leave extra out.
     */
    public transient Object extra;
    public String tag;

    @Override
    public String getEtag() {
        return etag;
    }

    @Override
    public String getTaskName() {
        return taskName;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public String getBackupUrl() {
        return backupUrl;
    }

    @Override
    public String getSavePath() {
        return savePath;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public String getMimeType() {
        return mimeType;
    }

    @Override
    public String getMd5() {
        return md5;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public void setTag(String value) {
        tag = value;
    }

    /**
     * Returns the stored JSONObject itself, so any changes a caller makes to it show up here.
     */
    @Override
    public JSONObject getHeaders() {
        return headers;
    }

    @Override
    public JSONObject getExtraJson() {
        return extraJson;
    }

    @Override
    public Object getExtra() {
        return extra;
    }

    @Override
    public void markStarted() {
        // Overwrites whatever status held with 1.
        status = 1;
    }
}
