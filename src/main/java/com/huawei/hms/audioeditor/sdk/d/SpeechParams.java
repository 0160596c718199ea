/*
 * Fluent holder of a task id, priority and extras Bundle; each with method sets one field and
 * returns the same instance for chaining.
 */
package com.huawei.hms.audioeditor.sdk.d;

import android.os.Bundle;

public class SpeechParams {

    private String taskId;

    private int priority;

    /**
     * Stored by reference, so later changes the caller makes to the Bundle show through getExtras.
     */
    private Bundle extras;

    public SpeechParams withTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    public SpeechParams withPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public Bundle getExtras() {
        return extras;
    }

    public SpeechParams withExtras(Bundle extras) {
        this.extras = extras;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public String getTaskId() {
        return taskId;
    }
}
