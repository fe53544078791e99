package unnamed;

import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;

/** Player helpers: saved play speed, ad-filter mode names, session notices. */
public final class PlayerHelper {
    /** The play speed saved as "player_speed" by the settings; normal speed when unset. */
    public static float getSpeed() {
        Integer speed = Hawk.get("player_speed", 1);
        return speed.floatValue();
    }

    /** Name of an ad-filter mode ("play_ad_type"); the same labels as Checks2.getModeLabel. */
    public static String getAdTypeName(int type) {
        switch (type) {
            case 0: return "禁用";
            case 1: return "跟随订阅";
            case 2: return "M3U8通用";
            default: return "通用+订阅";
        }
    }

    /** Announces a player session on the event bus, e.g. before its player is released. */
    public static void sendSession(Object session) {
        EventBus.getDefault().post(session);
    }
}
