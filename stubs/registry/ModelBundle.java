// Stand-in for the ad download SDK's model bundle (renamed to registry.ModelBundle, not served): an ad download's
// model, its event settings and its controller.
package registry;

import downloadapi.TaskConfig;

public final class ModelBundle {
    public TaskConfig model;
    public Object eventConfig;
    public Controller controller = new Controller();

    /** The ad's download controller; the defaults of an ad that asks for nothing. */
    public static class Controller {
        public boolean isAhPlanEnabled() {
            return false;
        }

        public boolean isShowInMyPage() {
            return false;
        }

        public int getDownloadMode() {
            return 0;
        }
    }
}
