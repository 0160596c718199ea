/*
 * iterator creates a new GeneratorIterator over this sequence on every call. The c and b functions
 * are fixed at construction.
 */
package app.sequence

/**
 * A sequence whose first element comes from [c] and each later one from [b] applied to the one
 * before; a null ends it.
 */
public class GeneratorSequence(
    @JvmField val c: () -> Any?,
    @JvmField val b: (Any) -> Any?,
) : Sequence<Any> {
    override fun iterator(): Iterator<Any> = GeneratorIterator(this)
}
