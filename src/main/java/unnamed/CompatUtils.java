/*
 * Stateless static wrappers, each forwarding its arguments directly to one Android framework call
 * or constructor. They cover picture-in-picture, remote actions, audio focus requests, media
 * seeking, canvas clipping and the configuration color mode. No method depends on another, so they
 * may be called in any order.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.github.tvbox.osc.ui.activity.DetailActivity;

public abstract class CompatUtils {

    public static void enterPip(DetailActivity activity, PictureInPictureParams params) {
        activity.enterPictureInPictureMode(params);
    }

    public static void noop() {
    }

    public static void setColorMode(Configuration config, int colorMode) {
        // Writes straight into the caller's Configuration object, so the change shows wherever
        // that instance is used.
        config.colorMode = colorMode;
    }

    public static RemoteAction createRemoteAction(Icon icon, CharSequence title, CharSequence contentDescription, PendingIntent pendingIntent) {
        return new RemoteAction(icon, title, contentDescription, pendingIntent);
    }

    public static void abandonAudioFocus(AudioManager manager, AudioFocusRequest request) {
        manager.abandonAudioFocusRequest(request);
    }

    public static PictureInPictureParams.Builder newPipParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }

    public static AudioFocusRequest.Builder newAudioFocusBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static void seekTo(MediaPlayer player, long timeMs) {
        // The two-argument seekTo takes a position in milliseconds and a seek mode, and 3 is
        // always passed as that mode.
        player.seekTo(timeMs, 3);
    }

    public static void clipCanvasOutRect(Canvas canvas, RectF rect) {
        // Removes the rectangle from the current clip, so later drawing on this canvas skips that
        // area until the clip is restored.
        canvas.clipOutRect(rect);
    }

    public static AudioFocusRequest.Builder newAudioFocusBuilderFrom(AudioFocusRequest request) {
        // Starts a builder from an existing request's settings, so a changed request can be built
        // without repeating every field.
        return new AudioFocusRequest.Builder(request);
    }

}
