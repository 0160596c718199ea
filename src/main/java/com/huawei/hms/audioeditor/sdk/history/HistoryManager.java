/*
 * Keeps one shared undo/redo history as two stacks of HistoryAction: record pushes onto the undo
 * stack and empties the redo stack, undo moves the top action to the redo stack, and redo moves it
 * back. Callers get the action's label through HistoryCallback, or onFailed when the stack is
 * empty or the action refuses.
 */
package com.huawei.hms.audioeditor.sdk.history;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.util.Stack;

/**
 * 历史记录管理器
 */
public class HistoryManager {

    private Stack<HistoryAction> undoStack = new Stack<>();

    private Stack<HistoryAction> redoStack = new Stack<>();

    @KeepOriginal
    public static HistoryManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void record(HistoryAction action) {
        redoStack.clear();
        undoStack.push(action);
    }

    @KeepOriginal
    public void clearHistory() {
        redoStack.clear();
        undoStack.clear();
    }

    /**
     * 恢复
     *
     * @param historyCallback 回调，重做动作的标签
     */
    @KeepOriginal
    public void redo(HistoryCallback historyCallback) {
        if (redoStack.isEmpty()) {
            historyCallback.onFailed();
            return;
        }
        // The action moves to the undo stack before canRedo is asked, so it moves even when the
        // callback then reports failure.
        HistoryAction action = redoStack.pop();
        undoStack.push(action);
        if (action.canRedo()) {
            historyCallback.success(action.getLabel());
        } else {
            historyCallback.onFailed();
        }
    }

    /**
     * 撤销
     *
     * @param historyCallback 回调，撤销动作的标签
     */
    @KeepOriginal
    public void undo(HistoryCallback historyCallback) {
        if (undoStack.isEmpty()) {
            historyCallback.onFailed();
            return;
        }
        // In the same way, the action lands on the redo stack whether or not canUndo agrees.
        HistoryAction action = undoStack.pop();
        redoStack.add(action);
        if (action.canUndo()) {
            historyCallback.success(action.getLabel());
        } else {
            historyCallback.onFailed();
        }
    }

    /**
     * The holder's static field is created once, when the holder class is first used, and
     * getInstance hands back that same manager on every call.
     */
    public static class InstanceHolder {
        private final static HistoryManager INSTANCE = new HistoryManager();

        public static HistoryManager getInstance() {
            return INSTANCE;
        }
    }

}
