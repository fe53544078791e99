/*
 * Singleton helper for Media3 playback. The constructor builds a user agent from the app's package
 * version and the Android release. getInstance lazily creates one shared instance with
 * double-checked locking. buildMediaSource turns a URL into a MediaItem, and createSession opens
 * and then sets up a new Session.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.datasource.DefaultHttpDataSource;

import com.github.tvbox.osc.base.App;

import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * Builds media entries for playback and holds the player's user agent
 */
public final class MediaSourceFactory {
  /**
   * Volatile so that the unlocked check in getInstance sees a fully built instance written by
   * another thread.
   */
  public static volatile MediaSourceFactory instance = null;
  public final Context appContext;
  public DefaultHttpDataSource.Factory settings;
  public final String userAgent;
  public OkHttpClient httpClient = null;

  public MediaSourceFactory(final Context context) {
    appContext = context.getApplicationContext();
    // The package version is read through App.instance, not through the context passed in.
    Context appCtx = App.instance;
    String agent = "com.github.tvbox.osc.mbh";
    final String androidVersion=Build.VERSION.RELEASE;
    String packageVer = "?";
    // If the package lookup fails, the version stays "?".
    try {
    	String packageName = appCtx.getPackageName();
    	packageVer = appCtx.getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (final PackageManager.NameNotFoundException e) {}
    // With version 1.2 on Android 13 this gives "com.github.tvbox.osc.mbh/1.2 (Linux;Android 13)"
    // before the Media3 suffix is added.
    agent += "/" + packageVer + " (Linux;Android " + androidVersion + ")";
    userAgent = agent + " AndroidXMedia3/1.4.0";
  }

  public static MediaSourceFactory getInstance(final Context context) {
    // Only the first caller's context is used, and later calls get the same instance whatever they
    // pass.
    if (instance == null) {
      synchronized (MediaSourceFactory.class) {
        if (instance == null) {
          instance = new MediaSourceFactory(context);
        }
      }
    }
    return instance;
  }

  /**
   * Builds a media entry for the url; type 3003 marks it as an HLS stream
   */
  public static MediaItem buildMediaSource(int mediaType, String url) {
	MediaItem.ClippingConfiguration.Builder clipping = new MediaItem.ClippingConfiguration.Builder();
    List streamKeys = Collections.emptyList();
    ImmutableList subtitles=ImmutableList.of();
    MediaItem.LiveConfiguration.Builder liveConfig = new MediaItem.LiveConfiguration.Builder();
    MediaItem.RequestMetadata requestMetadata=MediaItem.RequestMetadata.EMPTY;
    Uri mediaUri=Uri.parse(url.trim().replace("\\", ""));
    String mimeType=null;
    // Any other type leaves the MIME type null.
    if (mediaType == 3003) mimeType = "application/x-mpegURL";
    return new MediaItem.Builder().setMediaId("").setClippingConfiguration(clipping.build()).setUri(mediaUri)
        .setMimeType(mimeType).setStreamKeys(streamKeys).setSubtitleConfigurations(subtitles)
        .setLiveConfiguration(liveConfig.build()).setMediaMetadata(MediaMetadata.EMPTY).setRequestMetadata(requestMetadata).build();}

  /**
   * Locks the class, the same lock getInstance uses, so only one session is created at a time,
   * with open always called before setup.
   */
  synchronized public static Session createSession() {
    Session session = new Session();
    session.open();
    session.setup();
    return session;
  }
}
