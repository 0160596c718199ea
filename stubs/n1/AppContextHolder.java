// Stand-in for the ad SDK crash module's upload environment (renamed to n1.AppContextHolder, not served): the
// upload stand-in sends nothing, so there is nothing to prepare.
package n1;

public final class AppContextHolder {
    public static final AppContextHolder instance = new AppContextHolder();

    public void prepare() {
    }
}
