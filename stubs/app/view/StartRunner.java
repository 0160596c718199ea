// Stand-in for the npth crash SDK's start runner (app.view.StartRunner; its work is the SDK's and not in this
// tree): there is no crash SDK to start here.
package app.view;

public final class StartRunner {
    public final LazyStarter starter;

    public StartRunner(LazyStarter starter) {
        this.starter = starter;
    }
}
