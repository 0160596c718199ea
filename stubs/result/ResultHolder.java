// Stand-in for an SDK result interface (renamed to result.ResultHolder, not served): answers its result or throws.
package result;

public interface ResultHolder {
    Object rethrow();
}
