// Stand-in for the ad download SDK's app-link open result (renamed to z4.OpenResult, not served): 1 the URL
// opened, 2 it did not, 3 the package opened, 4 the package did not.
package z4;

public final class OpenResult {
    private final int type;

    public OpenResult(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
