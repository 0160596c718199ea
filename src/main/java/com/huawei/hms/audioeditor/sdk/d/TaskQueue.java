/*
 * FIFO queue of TtsRequest objects backed by a LinkedBlockingQueue. enqueue and clear report
 * sizes, and peek and poll return null when empty.
 */
package com.huawei.hms.audioeditor.sdk.d;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class TaskQueue {
    private volatile Queue<TtsRequest> queue;

    public TaskQueue() {
        queue = new LinkedBlockingQueue<>();
    }

    /**
     * Returns the queue length after adding, for example 1 for the first request; add throws on a
     * null request.
     */
    public int enqueue(TtsRequest ttsRequest) {
        queue.add(ttsRequest);
        return queue.size();
    }

    /**
     * Returns how many requests were discarded.
     */
    public int clear() {
        int size = queue.size();
        queue.clear();
        return size;
    }

    public boolean hasPending() {
        return !queue.isEmpty();
    }

    public TtsRequest peek() {
        return queue.isEmpty() ? null : queue.peek();
    }

    public TtsRequest poll() {
        return queue.isEmpty() ? null : queue.poll();
    }

    public int size() {
        return queue.size();
    }

}
