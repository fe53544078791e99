package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.github.tvbox.osc.base.App;

import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * Builds media entries for playback and holds the player's user agent
 */
public final class MediaSourceFactory {
  /**
   * Volatile so the double-checked lock in getInstance never hands out a half-built instance.
   */
  public static volatile MediaSourceFactory instance = null;
  public final Context appContext;
  public MediaSettings settings;
  public final String userAgent;
  public OkHttpClient httpClient = null;

  public MediaSourceFactory(final Context context) {
    appContext = context.getApplicationContext();
    // The version is read through App.context, not the context passed in.
    Context appCtx = App.context;
    String uaStr = "com.github.tvbox.osc.mbh";
    final String apiLv36=Build.VERSION.RELEASE;
    String packageVer = "?";
    try {
    	String packageName = appCtx.getPackageName();
    	packageVer = appCtx.getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (final PackageManager.NameNotFoundException e) {}
    uaStr += "/" + packageVer + " (Linux;Android " + apiLv36 + ")";
    userAgent = uaStr + " AndroidXMedia3/1.4.0";
  }

  /**
   * The context matters only on the first call; later calls return the existing instance and
   * ignore it.
   */
  public static MediaSourceFactory getInstance(final Context context) {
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
  public static MediaEntry buildMediaSource(int mediaType, String url) {
	DataSourceFactory factory = new DataSourceFactory();
    Params params = new Params();
    List emptyList = Collections.emptyList();
    FixedList streamKeys=FixedList.of();
    ItemBuilder defFactory = new ItemBuilder();
    ContentType contentType=ContentType.DEFAULT;
    // Trims whitespace and strips every backslash first; a null url throws NullPointerException.
    Uri mediaUri=Uri.parse(url.trim().replace("\\", ""));
    String mimeType=null;
    // Any other type leaves the MIME type null.
    if (mediaType == 3003) mimeType = "application/x-mpegURL";
	Checks2.checkState(params.uri==null||params.uuid!=null);
	LocalMediaConfig ml = mediaUri == null
        ? null
        : new LocalMediaConfig(mediaUri,
            mimeType, params.uuid != null ? params.getDrmConfig() : null,null,emptyList, null,streamKeys, null,-9223372036854775807L);
    return new MediaEntry("",factory.create(),ml,defFactory.build(),MediaType.DEFAULT_TYPE,contentType);}

  /**
   * Locks on the class, so sessions are created one at a time; open runs before setup.
   */
  synchronized public static Session createSession() {
    Session factory2 = new Session();
    factory2.open();
    factory2.setup();
    return factory2;
  }
}
