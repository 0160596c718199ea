/*
 * Base for undoable edits: a subclass supplies doExecute, canUndo and canRedo, and execute records
 * each successful run in the shared HistoryManager so it can later be undone.
 */
package com.huawei.hms.audioeditor.sdk.history;

/**
 * 历史动作
 * 继承此动作处理回调接口实现撤销和恢复逻辑
 */
public abstract class HistoryAction {
    private String label;

    public HistoryAction(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * 执行动作
     * @return true:执行成功；false:执行失败
     */
    public boolean execute() {
        boolean result = doExecute();
        // Only a successful run is recorded; recording also empties the redo stack, so a failed
        // action leaves the history as it was.
        if (result) {
            HistoryManager.InstanceHolder.getInstance().record(this);
        }
        return result;
    }

    /**
     * 执行动作
     * @return true:执行成功；false:执行失败
     */
    public abstract boolean doExecute();

    /**
     * 判断是否可以执行恢复操作
     * @return true:可以恢复；false:不可以恢复
     */
    public abstract boolean canRedo();

    /**
     * 判断是否可以执行撤销操作
     * @return true:可以撤销；false:不可以撤销
     */
    public abstract boolean canUndo();

}
