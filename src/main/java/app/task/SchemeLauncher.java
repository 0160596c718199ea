/*
 * A mutable holder with public fields. status is volatile, so a value written on one thread is
 * visible to readers on another.
 */
package app.task;

import android.app.Activity;

import biz.BizContext;

/**
 * What TaskRunnable's scheme start (kind 0) reads: the activity to start from, the pay session whose
 * context stands in when there is no activity, and the status set when starting fails.
 */
public final class SchemeLauncher {
    public Activity activity;
    public BizContext session;
    public volatile String status;
}
