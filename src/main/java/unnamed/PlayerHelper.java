package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.github.tvbox.osc.base.App;

import org.greenrobot.eventbus.EventBus;

/** Player helpers: session notices, playing in another app. */
public final class PlayerHelper {
    /** Announces a player session on the event bus, e.g. before its player is released. */
    public static void sendSession(Object session) {
        EventBus.getDefault().post(session);
    }

    /** Plays the URL in another app's video player (kind 0: the one the user picks). */
    public static void play(int kind, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*");
        // The chooser lets the user pick a player each time. NEW_TASK is needed because the start
        // comes from App.instance, not from an activity.
        App.instance.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
