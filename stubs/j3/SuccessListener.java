// Stand-in for the success listener of a Play services task copy (renamed to j3.SuccessListener).
package j3;

public interface SuccessListener {
    void onSuccess(Object result);
}
