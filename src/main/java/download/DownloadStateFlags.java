/*
 * Stores a download task's status as public mutable fields and exposes them through TaskStatus.
 * Every overridden method reads or writes one field directly, so setting a field and calling its
 * method are interchangeable.
 */
package download;

import org.json.JSONObject;

import downloadcallback.TaskCallback;

import downloadapi.TaskStatus;

public final class DownloadStateFlags implements TaskStatus {

    /**
     * enabled, visible, active, ready and interactive start true; the other flags start false, and
     * the int codes start at 0.
     */
    public boolean enabled = true;
    public boolean paused;
    public boolean failed;
    public boolean visible = true;
    public boolean active = true;
    public boolean ready = true;
    public boolean finished;
    public boolean interactive = true;
    public boolean cancelled;

    public int stateCode;
    public int pendingCode;
    public int errorCode;

    public Object tag;
    public JSONObject extra;

    public TaskCallback callback = null;

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public int getStateCode() {
        return stateCode;
    }

    @Override
    public void markStateReady() {
        // Sets the fixed code 1 whatever stateCode held, so repeated calls leave it at 1.
        stateCode = 1;
    }

    @Override
    public int getPendingCode() {
        return pendingCode;
    }

    @Override
    public void markPendingDone() {
        // Likewise fixes pendingCode at 2 on every call.
        pendingCode = 2;
    }

    @Override
    public void hide() {
        visible = false;
    }
}
