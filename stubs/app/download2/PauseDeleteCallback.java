// Stand-in for the ad download SDK's pause-dialog delete callback (not served): the delete the pause dialog
// hands on once the user confirms it.
package app.download2;

import b5.DeleteCallback;

public interface PauseDeleteCallback extends DeleteCallback {
}
