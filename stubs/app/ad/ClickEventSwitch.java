// Stand-in for the ad download SDK's click-event switch interface (not served) that app.dispatch.DeleteConfirmListener implements.
package app.ad;

public interface ClickEventSwitch {
    boolean isClickEventEnabled();
}
