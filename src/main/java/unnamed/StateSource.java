package unnamed;

import android.os.Message;

/** Handles the messages of a controller's handler. */
public interface StateSource {
    void handleMessage(Message message);
}
