package unnamed;

import org.greenrobot.eventbus.EventBus;

/** Player helpers: session notices. */
public final class PlayerHelper {
    /** Announces a player session on the event bus, e.g. before its player is released. */
    public static void sendSession(Object session) {
        EventBus.getDefault().post(session);
    }
}
