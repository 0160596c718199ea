/*
 * This is an immutable chain of context elements: each node keeps the older part in left and the
 * newest element on its right. Lookups and removals check element before left, and fold visits
 * left before element. plus hands the work to y_2.W.
 */
package app.coroutine;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.y_2;

/** A context of several elements: the ones in left, then element, whose key left does not hold. */
public final class CombinedContext implements CoroutineContext, Serializable {
    public final CoroutineContext left;
    public final ContextElement element;

    public CombinedContext(CoroutineContext left, ContextElement element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public ContextElement get(ContextKey key) {
        // The newest element is checked first; since left never holds element's key, the first
        // match is the only one.
        ContextElement found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        // left is folded first, so for [A, B] the result is op(op(initial, A), B).
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        // If element owns the key, dropping it leaves just left.
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        // This is an identity check: an unchanged left means the key was absent, so this node is
        // reused instead of copied.
        if (newLeft == left) {
            return this;
        }
        // When left empties out, the element stands alone; for example, removing A from [A, B]
        // returns B itself.
        return newLeft == EmptyContext.INSTANCE ? element : new CombinedContext(newLeft, element);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return y_2.W(this, context);
    }

    // Written out as its elements in order; reading them back adds them up again.
    private Object writeReplace() {
        // fold visits the elements left to right, so the array keeps their order.
        ArrayList<CoroutineContext> elements = new ArrayList<>();
        fold(null, (acc, e) -> elements.add((CoroutineContext) e));
        return new SerializedContext(elements.toArray(new CoroutineContext[0]));
    }

    @Override
    public String toString() {
        // The first element gets no separator, so [A, B] prints as "[A, B]".
        return "[" + fold("", (acc, e) -> ((String) acc).isEmpty() ? e.toString() : acc + ", " + e) + "]";
    }
}
