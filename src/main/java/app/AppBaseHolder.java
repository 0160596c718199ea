/*
 * Both getters return the same static field, BaseApplication.instance, so they yield whatever that
 * field holds at call time.
 */
package app;

import com.talritor.noisereduction.base.BaseApplication;

/**
 * BaseApplication's companion: hands out the running application.
 */
public final class AppBaseHolder {
    public AppBaseHolder(Object marker) {
    }

    public BaseApplication getInstance() {
        return BaseApplication.instance;
    }

    public BaseApplication getApplication() {
        return BaseApplication.instance;
    }
}
