/*
 * Callback interface that receives a failure as a single int code.
 */
package unnamed;

public interface ErrorCallback2 {

    void onError(int code);
}
