package app.flow;

/** The handle side of a queue that a consumer holds while it drains it. */
public interface QueueHandle {
}
