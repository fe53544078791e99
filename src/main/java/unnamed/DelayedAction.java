package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.github.tvbox.osc.server.NotificationService;

/**
 * Runs once the notification permission is granted: starts the playback notification with the
 * video's title (and picture) for the player screen (kind 1: PlayActivity, kind 4: DetailActivity).
 */
public final class DelayedAction implements Runnable {
    public final PlaybackController2 owner;
    public final int kind;

    public DelayedAction(PlaybackController2 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        Intent intent;
        Activity activity;
        // Any kind other than 1 is taken as the detail screen; owner.target must match the kind,
        // or the cast throws.
        if (kind == 1) {
            activity = ((ContentHolder) owner.target).activity;
            // For the player screen, the title extra is its url.
            intent = new Intent(activity, NotificationService.class).putExtra("title", ((ContentHolder) owner.target).activity.url);
        } else {
            DetailUiHolder holder = ((DetailPlayerController) owner.target).owner;
            activity = holder.activity;
            // The detail screen sends the video's name as the title, plus its picture.
            intent = new Intent(activity, NotificationService.class).putExtra("title", holder.vodInfo.name).putExtra("pic", holder.vodInfo.pic);
        }
        activity.startService(intent);
    }
}
