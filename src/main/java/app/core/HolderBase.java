package app.core;

/** Base of the static holders. */
public abstract class HolderBase {
}
