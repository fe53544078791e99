/*
 * Listener subtype adding a single no-argument onEvent callback.
 */
package unnamed;

public interface UpdateListener extends Listener {
    void onEvent();
}
