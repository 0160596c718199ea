package com.talritor.noisereduction.utils;

import androidx.lifecycle.Observer;

/**
 * 自定义的 StickyObserver，用于处理 LiveData 中的粘性数据。
 * <p>
 * 该类实现了 Observer 接口，主要用于观察 LiveData 的变化，并根据版本控制决定是否传递事件。
 *
 * @param <T> LiveData 中存储的值类型
 */
public final class LiveDataBus$StickyObserver<T> implements Observer<T> {

    public final LiveDataBus$StickyLiveData liveData;

    // 标识是否需要分发粘性事件
    public final boolean dispatchSticky;

    // 被包裹的真正的观察者
    public final Observer delegate;

    // 当前 Observer 的版本号，初始化时记录 liveData 的当前版本
    public final int startVersion;

    /**
     * 构造方法，接收一个 StickyLiveData 和一个普通的观察者。
     *
     * @param stickyLiveData StickyLiveData，包含粘性事件的 LiveData
     * @param observer       真正的观察者
     */
    public LiveDataBus$StickyObserver(LiveDataBus$StickyLiveData stickyLiveData, Observer observer) {
        this.liveData = stickyLiveData;
        // This flag is always false here, so the sticky-replay branch below never fires and
        // pre-existing values are never delivered.
        this.dispatchSticky = false;
        this.delegate = observer;
        // The version is captured at registration. Anything set at or before this point counts as
        // old.
        this.startVersion = stickyLiveData.version;
    }

    /**
     * 当 LiveData 的数据发生更新时回调
     * <p>
     * 判断是否需要通知观察者，基于版本号控制，决定是否传递最新的粘性事件给观察者。
     *
     * @param t 从 LiveData 中传递过来的数据
     */
    @Override
    public final void onChanged(Object t) {
        // 当前 LiveData 的版本号
        int currentVersion = this.liveData.version;
        // 被包裹的观察者
        Observer delegateObserver = this.delegate;
        // 判断是否有新的版本数据，根据版本号比较来决定是否分发数据
        if (this.startVersion >= currentVersion) {
            // 判断是否需要分发粘性事件，并且存在粘性数据
            if (this.dispatchSticky) {
                // The cached value is replayed rather than t. A null cached value delivers
                // nothing.
                Object stickyValue = this.liveData.stickyValue;
                if (stickyValue != null) {
                    delegateObserver.onChanged(stickyValue);
                }
            }
        } else {
            // 如果版本号不同，则通知观察者有新的数据
            delegateObserver.onChanged(t);
        }
    }
}
