package app.core;

import java.util.List;
import java.util.Map;

/**
 * Supplies app and device details to the SDK setup.
 */
public interface DeviceIdProvider {

    /**
     * The values returned here are handed to InstallConfig during CryptoUtil.init.
     */
    String getProcessName();

    String getVersionName();

    Map getCustomValues();

    String getDeviceId();

    List getBlockedList();

    Map getExtraInfo();

    Map getSessionInfo();

}
