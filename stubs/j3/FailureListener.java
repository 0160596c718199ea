// Stand-in for the failure listener of a Play services task copy (renamed to j3.FailureListener).
package j3;

public interface FailureListener {
    void onFailure(Exception exception);
}
