/*
 * Describes a download task. Apart from the getters, the only calls that act on the task are
 * setTag and markStarted. It exposes a main URL and a backup URL, plus headers and extra data as
 * JSON.
 */
package downloadapi;

import org.json.JSONObject;

/**
 * What a download task is: where it comes from, where it goes, and its state.
 */
public interface TaskInfo {
    String getEtag();

    String getTaskName();

    boolean isEnabled();

    boolean isPaused();

    int getStatus();

    String getDownloadUrl();

    String getBackupUrl();

    String getSavePath();

    String getFileName();

    String getMimeType();

    String getMd5();

    String getTag();

    void setTag(String value);

    JSONObject getHeaders();

    JSONObject getExtraJson();

    Object getExtra();

    void markStarted();
}
