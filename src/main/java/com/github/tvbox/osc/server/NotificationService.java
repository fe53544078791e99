/*
 * Runs background playback as a foreground service: onCreate makes a low-importance channel and an
 * active media session, and each start command reads the title and picture URL from its intent,
 * posts notification 1 at once, then has Glide load the picture. The loaded picture reaches
 * setArtwork, which posts notification 1 again with it. build reads the title and artwork fields,
 * so they must be set before it runs.
 */
package com.github.tvbox.osc.server;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;

import com.bumptech.glide.Glide;

import unnamed.BitmapTarget;
import unnamed.MediaSessionCallback;

/**
 * The playback notification of background play: a media session whose buttons reach the player
 * (MediaSessionCallback), the video's title, and its picture once loaded.
 */
public class NotificationService extends Service {
    static final String CHANNEL = "playback";
    public MediaSessionCompat session;
    public String title;
    public Bitmap artwork;

    @Override
    public void onCreate() {
        super.onCreate();
        getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel(CHANNEL, "Playback", NotificationManager.IMPORTANCE_LOW));
        session = new MediaSessionCompat(this, "vod");
        session.setCallback(new MediaSessionCallback());
        session.setActive(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Guards a null intent: title and pic are then null and no picture is loaded.
        title = intent == null ? null : intent.getStringExtra("title");
        String pic = intent == null ? null : intent.getStringExtra("pic");
        // Posts the notification without a picture first, so it shows before Glide finishes.
        startForeground(1, build());
        if (pic != null && !pic.isEmpty()) {
            Glide.with(this).asBitmap().load(pic).into(new BitmapTarget(this, new Handler(Looper.getMainLooper())));
        }
        return START_NOT_STICKY;
    }

    /** The picture is loaded: the notification shows it. */
    public void setArtwork(Bitmap bitmap) {
        artwork = bitmap;
        // Same id 1 as startForeground, so this replaces the shown notification.
        getSystemService(NotificationManager.class).notify(1, build());
    }

    Notification build() {
        return new Notification.Builder(this, CHANNEL).setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(title).setLargeIcon(artwork).build();
    }

    @Override
    public void onDestroy() {
        // Frees the session made in onCreate.
        session.release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
