/*
 * Queue type that combines the basic queue operations with a flow queue handle.
 */
package app.queue;

import app.flow.QueueHandle;

public interface ManagedQueue extends SimpleQueue, QueueHandle {
}
