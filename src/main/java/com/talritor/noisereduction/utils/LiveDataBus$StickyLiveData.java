package com.talritor.noisereduction.utils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * 黏性 LiveData 类。
 * <p>
 * 该类继承自 LiveData，用版本号记录数据的更新次数，并保存最新的粘性值，由 StickyObserver 根据版本号决定是否向观察者分发事件。
 *
 * @param <T> LiveData 中存储的值的类型
 */
public final class LiveDataBus$StickyLiveData<T> extends LiveData<T> {

    /**
     * 版本号，每次更新数据时自动递增。
     */
    public int version;

    /**
     * 存储最新值
     */
    public Object stickyValue;

    /**
     * 用 StickyObserver 包装观察者后注册到父类。
     *
     * @param owner    LifecycleOwner 观察者所属的生命周期对象
     * @param observer 观察者
     */
    public final void observeSticky(LifecycleOwner owner, Observer observer) {
        // Every registration goes through StickyObserver, which is what suppresses replay of
        // values older than the registration.
        super.observe(owner, new LiveDataBus$StickyObserver(this, observer));
    }

    /**
     * 设置新的值到 LiveData 中。
     * <p>
     * 先保存粘性值，再调用父类的 postValue 方法。
     *
     * @param value 新的数据值
     */
    public final void setStickyValue(Object value) {
        // stickyValue is stored immediately, but observers see the change only after the posted
        // value is applied on the main thread.
        this.stickyValue = value;
        super.postValue((T) value);
    }

    /**
     * 重写的observe方法，避免误用。
     * <p>
     * 调用该方法将直接调用 `observeSticky`。
     *
     * @param owner    LifecycleOwner 观察者所属的生命周期对象
     * @param observer 观察者
     */
    @Override
    public final void observe(LifecycleOwner owner, Observer observer) {
        observeSticky(owner, observer);
    }

    /**
     * 更新数据并递增版本号
     */
    @Override
    public final void setValue(Object o) {
        // Only synchronous setValue bumps the version. postValue reaches here later on the main
        // thread, so it is counted too.
        version++;
        super.setValue((T) o);
    }

    /**
     * The key is not stored.
     */
    public LiveDataBus$StickyLiveData(String key) {}

    /**
     * 直接调用父类的 postValue 方法
     */
    @Override
    public final void postValue(Object o) {
        super.postValue((T) o);
    }
}
