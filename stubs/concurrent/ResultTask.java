// Stand-in for a served-library task's completion source as the app's merged runnable uses it (renamed to
// concurrent.ResultTask): keeps the result or the error it is given.
package concurrent;

public class ResultTask {
    public Object result;
    public Exception error;

    public void setResult(Object result) {
        this.result = result;
    }

    public void setError(Exception error) {
        this.error = error;
    }
}
