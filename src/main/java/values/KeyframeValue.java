package values;

/** A value a keyframe can start or end on whose parts are reshaped to match the other end. */
public interface KeyframeValue {
}
