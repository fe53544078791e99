package unnamed;

import java.io.Serializable;

/** Lifecycle and event notices of a component, and its toasts. */
public interface Cursor2 {
    void onEvent(int eventCode, Serializable data);

    void onDismiss(String tag);

    void onDestroy();

    void onSync();

    /**
     * Lets each implementation choose whether verbose notices are wanted.
     */
    boolean isVerbose();

    void showToast(String message);
}
