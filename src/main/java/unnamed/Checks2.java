/*
 * Static helpers for a playback app. They cover precondition checks, Hawk-backed settings and
 * search-source lookups, label and formatting helpers, permission and intent probes, bit-level
 * frame readers, a manifest reader and a jsoup multi-root selector. The null-check helpers build
 * their exception and pass it to sanitizeStackTrace, which drops this class's frames, before
 * throwing, so the trace starts at the caller. The search-source getters look up the stored
 * per-site map through the load methods and fall back to the default builders, which walk
 * ConfigCenter's source list. The only static fields that are not final are compatEnabled and
 * sharedTriple.
 */
package unnamed;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.XmlResourceParser;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.github.tvbox.osc.bean.SourceBean;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Triple;
import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.time.DurationUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.helper.Validate;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;
import org.jsoup.select.NodeTraversor;
import org.jsoup.select.QueryParser;
import org.xmlpull.v1.XmlPullParserException;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 参数校验、默认值与数据转换工具
 */
public abstract class Checks2 {

    public static Triple sharedTriple;

    // 是否仍可调用隐藏的 suppressLayout 方法（调用失败后置为 false）
    public static boolean compatEnabled = true;

    /**
     * Framework attribute ids grouped per drawable or animator element. The position of each id in
     * its array fixes the index it is read under, so reordering an array changes which attribute
     * an index refers to.
     */
    public static final int[] VECTOR_ATTRS = {android.R.attr.name, android.R.attr.tint, android.R.attr.height,
            android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    public static final int[] GROUP_ATTRS = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
            android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
            android.R.attr.translateY};
    public static final int[] PATH_ATTRS = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType};
    public static final int[] CLIP_PATH_ATTRS = {android.R.attr.name, android.R.attr.pathData,
            android.R.attr.fillType};
    public static final int[] ANIMATED_VECTOR_ATTRS = {android.R.attr.drawable};
    public static final int[] TARGET_ATTRS = {android.R.attr.name, android.R.attr.animation};
    public static final int[] ANIMATOR_ATTRS = {android.R.attr.interpolator, android.R.attr.duration,
            android.R.attr.startOffset, android.R.attr.repeatCount, android.R.attr.repeatMode, android.R.attr.valueFrom,
            android.R.attr.valueTo, android.R.attr.valueType};
    public static final int[] ANIMATOR_SET_ATTRS = {android.R.attr.ordering};
    public static final int[] VALUES_HOLDER_ATTRS = {android.R.attr.valueFrom, android.R.attr.valueTo,
            android.R.attr.valueType, android.R.attr.propertyName};
    public static final int[] KEYFRAME_ATTRS = {android.R.attr.value, android.R.attr.interpolator, android.R.attr.valueType,
            android.R.attr.fraction};
    public static final int[] PROPERTY_ANIMATOR_ATTRS = {android.R.attr.propertyName, android.R.attr.pathData,
            android.R.attr.propertyXName, android.R.attr.propertyYName};
    /**
     * Sixteen entries, so valid indices run from 0 to 15.
     */
    public static final int[] CHANNEL_COUNTS = {1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};
    /**
     * A -1 entry holds no rate, so a caller indexing this table has to check for it before using
     * the value.
     */
    public static final int[] SAMPLE_RATES = {-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000,
            48000, -1, -1};
    public static final int[] BITRATE_TABLE = {64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896,
            1024, 1152, 1280, 1536, 1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680};
    public static final int[] EXTENDED_SAMPLE_RATES = {8000, 16000, 32000, 64000, 128000, 22050, 44100, 88200, 176400, 352800,
            12000, 24000, 48000, 96000, 192000, 384000};
    /**
     * Four-entry width tables in the shape readVariableBits expects: entry k is the width of the
     * field read after a prefix of k one-bits.
     */
    public static final int[] PAYLOAD_LENGTH_BITS = {5, 8, 10, 12};
    public static final int[] CHUNK_SIZE_BITS = {6, 9, 12, 15};
    public static final int[] INDEX_BITS = {2, 4, 6, 8};
    public static final int[] CHUNK_ID_BITS = {9, 11, 13, 16};
    public static final int[] HEADER_SIZE_BITS = {5, 8, 10, 12};
    public static final Triple EMPTY_TRIPLE = new Triple((Object) null,
            (Object) null, (Object) null);

    /**
     * Codes 0, 1 and 2 have their own labels; any other int, negatives included, gets the last
     * label.
     */
    public static String getModeLabel(int type) {
        switch (type) {
            case 0: return "禁用";
            case 1: return "跟随订阅";
            case 2: return "M3U8通用";
            default: return "通用+订阅";
        }
    }

    /**
     * Starts from the Hawk-stored player settings, lets the JSON config override them, then builds
     * the player and render factories and applies them to the view. A null view returns before
     * anything is read.
     */
    public static void applyPlayerConfig(VideoView videoView, JSONObject config) {
        if (videoView == null) return;

        int playerType = Hawk.get("play_type", 1); // 默认IJK
        int renderType = Hawk.get("play_render", 0);
        String ijkCodec = Hawk.get("ijk_codec", "硬解码");
        String exoDecode = Hawk.get("exo_codec", "硬解码");
        boolean exoTunnel = Hawk.get("exo_tunnel", false);
        int scaleType = Hawk.get("play_scale", 0);

        // 优先使用JSON配置
        try {
            // All reads share one try block, so the first missing or mistyped key stops the rest.
            // For example, a config holding only "pl" and "pr" takes those two from JSON and keeps
            // the stored codecs and scale. exoTunnel is never read from JSON.
            playerType = config.getInt("pl");
            renderType = config.getInt("pr");
            ijkCodec = config.getString("ijk");
            exoDecode = config.getString("exo");
            scaleType = config.getInt("sc");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        PlayerCoreFactory playerFactory;
        // Type 1 selects IJK with its codec resolved through ConfigCenter. Any other value selects
        // Exo, with hardware decoding only when exoDecode equals the same literal used as the
        // stored default.
        if (playerType == 1) {
            playerFactory = new IjkCoreFactory(ConfigCenter.get().getIJKCodec(ijkCodec));
        } else {
            playerFactory = new ExoCoreFactory(TextUtils.equals("硬解码", exoDecode), exoTunnel);
        }

        // The mapping is inverted: stored type 1 gives RenderFactory(0), and every other value
        // gives RenderFactory(1).
        RenderFactory renderViewFactory = (renderType == 1)
                ? new RenderFactory(0)
                : new RenderFactory(1);

        videoView.setPlayerFactory(playerFactory);
        videoView.setRenderViewFactory(renderViewFactory);
        videoView.setScreenScaleType(scaleType);
    }

    /**
     * When nothing is stored, this returns the default from HawkKeys; the same holds for
     * getPlayAdType.
     */
    public static int getPlaybackSpeed() {
        return Hawk.get("player_speed", HawkKeys.DEFAULT_PLAYER_SPEED);
    }

    public static String formatSpeed(int speed) {
        return speed + "倍速";
    }

    public static int getPlayAdType() {
        return Hawk.get("play_ad_type", HawkKeys.DEFAULT_PLAY_AD_TYPE);
    }

    /**
     * Any code outside 0 to 5 returns the same label as 0.
     */
    public static String getScaleLabel(int code) {
        switch (code) {
            case 0: return "默认";
            case 1: return "16:9";
            case 2: return "4:3";
            case 3: return "填充";
            case 4: return "原始";
            case 5: return "裁剪";
            default: return "默认";
        }
    }

    /**
     * An int[] is widened element by element into a new long[]. A long[] is returned as the same
     * instance, so writes to the result reach the caller's array. null or any other type gives
     * null.
     */
    public static long[] toLongArray(Serializable src) {

        // int[] 逐个转为 long[]
        if (src instanceof int[]) {
            int[] int32Data = (int[]) src;
            long[] longData = new long[int32Data.length];
            for (int i = 0; i < int32Data.length; i++) {
                longData[i] = int32Data[i];
            }
            return longData;
        }

        if (src instanceof long[]) {
            return (long[]) src;
        }
        return null;
    }

    /**
     * Reads up to three leading one-bits, stopping at the first zero, to pick k from 0 to 3. It
     * then returns the sum of 2^bitMapping[i] for i < k plus a field of bitMapping[k] bits. With
     * {5, 8, 10, 12}, the prefix "0" reads 5 bits (0 to 31). "10" gives base 32 plus 8 bits (32 to
     * 287). "110" gives base 288 plus 10 bits. "111" gives base 1312 plus 12 bits. bitMapping
     * needs at least four entries.
     */
    public static int readVariableBits(ParsableBitArray bitReader, int[] bitMapping) {
        // 前缀最多 3 个连续的 1 位，决定后续读取的位宽
        int prefixExponent = 0;

        if (bitReader.readBit()) {
            prefixExponent++;
            if (bitReader.readBit()) {
                prefixExponent++;
                if (bitReader.readBit()) {
                    prefixExponent++;
                }
            }
        }

        // The base offsets make each prefix's range start where the previous one ends, so no value
        // can be encoded two ways.
        int baseValue = 0;
        for (int i = 0; i < prefixExponent; i++) {
            baseValue += 1 << bitMapping[i];
        }

        return baseValue + bitReader.readBits(bitMapping[prefixExponent]);
    }

    /**
     * The value goes after the prefix; a null value appears as the text "null".
     */
    public static String concatAfter(Object value, String prefix) {
        return prefix + value;
    }

    /**
     * From API 26 the app package goes in the platform extra. Older releases take the package and
     * uid under plain keys instead.
     */
    public static Intent getNotificationSettingsIntent(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= 26) {
            intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        } else {
            intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        // 无法打开通知设置时退回到应用详情页
        return !PermissionUtils.isIntentAvailable(context, intent)
                ? CommonUtils.getAppDetailsIntent(context) : intent;
    }

    /**
     * Throws NullPointerException("<expression> must not be null") with this class's frames
     * removed from the trace.
     */
    public static void requireExpressionNotNull(Object value, String expression) {
        if (value == null) {
            NullPointerException e = new NullPointerException(expression.concat(" must not be null"));
            sanitizeStackTrace(e, Checks2.class.getName());
            throw e;
        }
    }

    /**
     * True when the package manager lists at least one activity for the intent.
     */
    public static boolean canResolveActivity(Intent intent, Activity activity) {
        return activity.getPackageManager().queryIntentActivities(intent, 65536).size() > 0;
    }

    /**
     * Lowercases the key with the default locale and matches any of three fixed substrings. A null
     * key throws NullPointerException. defaultAutoSearchSources uses this to leave matching
     * sources out.
     */
    public static boolean isDouban(String key) {
        String lowerKey = key.toLowerCase();
        return lowerKey.contains("豆豆") || lowerKey.contains("豆瓣") || lowerKey.contains("douban");
    }

    /**
     * Throws IllegalStateException when remove() is called twice without next() in between, as
     * signalled by canRemove being false.
     */
    public static void checkRemove(boolean canRemove) {
        checkState("no calls to next() since the last call to remove()", canRemove);
    }

    /**
     * Formats as "{k1=v1, k2=v2}" in the map's own iteration order; an empty map gives "{}". The
     * capacity guess is 8 chars per entry, computed in long and capped at 2^30 so a huge size
     * cannot overflow int.
     */
    public static String mapToString(Map map) {
        int size = map.size();
        checkNonnegative(size, "size");
        StringBuilder builder = new StringBuilder((int) Math.min(size * 8L, 1073741824L));
        builder.append('{');
        // Acts as a flag: 1 until the first entry is written, so the separator goes before every
        // entry but the first.
        int first = 1;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (first == 0) {
                builder.append(", ");
            }
            builder.append(entry.getKey());
            builder.append('=');
            builder.append(entry.getValue());
            first = 0;
        }
        return builder.append('}').toString();
    }

    public static Object keyOrNull(Map.Entry entry) {
        return entry == null ? null : entry.getKey();
    }

    /**
     * String.valueOf turns a null message into the text "null" rather than failing.
     */
    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /**
     * Throws IllegalArgumentException whose message names the calling method, found through the
     * stack, and the parameter.
     */
    public static void checkParameterNotNull(Object value, String paramName) {
        if (value == null) {
            IllegalArgumentException e = new IllegalArgumentException(createParameterIsNullMessage(paramName));
            sanitizeStackTrace(e, Checks2.class.getName());
            throw e;
        }
    }

    /**
     * Valid indices are 0 to size - 1, so a size of 0 rejects every index. The exception carries
     * no message.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
    }

    /**
     * Same as checkParameterNotNull, but throws NullPointerException.
     */
    public static void requireParameterNotNull(Object value, String paramName) {
        if (value == null) {
            NullPointerException e = new NullPointerException(createParameterIsNullMessage(paramName));
            sanitizeStackTrace(e, Checks2.class.getName());
            throw e;
        }
    }

    // 判断“读取已安装应用列表”是否为运行时权限
    public static boolean isInstalledAppsPermissionRuntime(Context context) {
        // Looks up the permission and tests whether its base protection value is 1. From API 28 it
        // reads getProtection(); earlier releases take the low four bits of protectionLevel.
        boolean result = false;
        try {
            PermissionInfo permissionInfo = context.getPackageManager()
                    .getPermissionInfo("com.android.permission.GET_INSTALLED_APPS", 0);
            if (permissionInfo != null) {
                if (Build.VERSION.SDK_INT >= 28) {
                    if (permissionInfo.getProtection() == 1) {
                        result = true;
                    }
                    return result;
                }
                return (permissionInfo.protectionLevel & 0xf) == 1 ? true : result;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the permission lookup threw or returned null. A secure setting equal
        // to 1 then means runtime, and a missing setting means false.
        try {
            return Settings.Secure.getInt(context.getContentResolver(), "oem_installed_apps_runtime_permission_enable")
                    == 1 ? true : result;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The stored map is keyed by the home site URL. An empty URL, any exception (a missing home
     * site or unreadable stored JSON, for example), a missing entry or an empty entry all fall
     * back to defaultSearchSources. So the result is empty only when the defaults are empty.
     */
    public static Map getCheckedSourcesForSearch() {
        Map map;
        try {
            String url = ConfigCenter.get().getHomeSite().getUrl();
            if (url.isEmpty()) {
                return defaultSearchSources();
            }
            map = (Map) loadCheckedSourcesForSearch().get(url);
        } catch (Exception e) {
            return defaultSearchSources();
        }
        return map == null || map.isEmpty() ? defaultSearchSources() : map;
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * Two lowercase hex digits per byte; Formatter treats a negative Byte as unsigned, so -1
     * prints as "ff". An empty array gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            builder.append(String.format("%02x", Byte.valueOf(bytes[i])));
        }
        return builder.toString();
    }

    // 从调用栈中找出调用本类的方法，生成参数为空的提示
    public static String createParameterIsNullMessage(String paramName) {
        // The first loop skips thread and VM frames up to the first frame of this class. The
        // second skips every consecutive frame of this class, so the frame reached is the caller.
        // For a trace of [getStackTrace, createParameterIsNullMessage, checkParameterNotNull,
        // Caller.run], it names Caller.run.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String name = Checks2.class.getName();
        int i;
        for (i = 0; !stackTrace[i].getClassName().equals(name); i++) {}
        for (; stackTrace[i].getClassName().equals(name); i++) {}
        StackTraceElement element = stackTrace[i];
        return "Parameter specified as non-null is null: method " + element.getClassName() + "."
                + element.getMethodName() + ", parameter " + paramName;
    }

    public static void requireNotNull(Object value, String message) {
        if (value == null) {
            NullPointerException e = new NullPointerException(message);
            sanitizeStackTrace(e, Checks2.class.getName());
            throw e;
        }
    }

    /**
     * Hawk may hold either a JSON string or an already-built map, so both are accepted. Nothing
     * stored, or an empty string, gives a new empty HashMap; other strings are parsed by Gson with
     * the type token.
     */
    public static Map loadCheckedSourcesForSearch() {
        Object stored = Hawk.get("checked_sources_for_search", null);
        if (stored == null) {
            return new HashMap<>();
        }
        if (stored instanceof String) {
            String json = (String) stored;
            Map map;
            if (TextUtils.isEmpty(json)) {
                map = new HashMap<>();
            } else {
                Type type = new CheckedSourcesTypeToken().getType();
                map = (Map) GsonProvider.get().fromJson(json, type);
            }
            return map;
        }
        return (Map) stored;
    }

    /**
     * Only checks by reflection that the field exists; the result is discarded, and a missing
     * class or field just prints the stack trace.
     */
    public static void probeInstalledAppsOp() {
        try {
            Class.forName(AppOpsManager.class.getName()).getDeclaredField("OP_GET_INSTALLED_APPS");
        } catch (ClassNotFoundException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts the tracks excluded at the current elapsedRealtime. It reports one location, none
     * excluded, plus the track total and excluded count, which the load-error policy uses to
     * decide whether to fall back to another track.
     */
    public static LoadErrorHandlingPolicy.FallbackOptions createFallbackCounts(ExoTrackSelection tracks) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length = tracks.length();
        int excludedCount = 0;
        for (int i = 0; i < length; i++) {
            if (tracks.isTrackExcluded(i, elapsedRealtime)) {
                excludedCount++;
            }
        }
        return new LoadErrorHandlingPolicy.FallbackOptions(1, 0, length, excludedCount);
    }

    /**
     * The method is public from API 29. Below that the call is tried, and a NoSuchMethodError
     * clears compatEnabled, so every later call on older releases becomes a no-op for the life of
     * the process.
     */
    public static void suppressLayoutCompat(ViewGroup group, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            group.suppressLayout(suppress);
        } else if (compatEnabled) {
            try {
                group.suppressLayout(suppress);
            } catch (NoSuchMethodError e) {
                compatEnabled = false;
            }
        }
    }

    /**
     * The key is checked first, so when both are null the message reports the null key.
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /**
     * Sends a GET with channel id "0" and the current millisecond time as "_", so no two requests
     * share a URL. The result is handed to WordsResponseCallback in mode 1.
     */
    public static void fetchHotSearch(WordsCallback callback) {
        ((HttpGetRequest) ((HttpGetRequest) new HttpGetRequest("https://node.video.qq.com/x/api/hot_search")
                .params("channdlId", "0", new boolean[0])).params("_", System.currentTimeMillis(), new boolean[0]))
                .execute(new WordsResponseCallback(callback, 1));
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Same lookup and fallbacks as getCheckedSourcesForSearch, but over the auto-search store and
     * defaults.
     */
    public static Map getCheckedSourcesForAutoSearch() {
        Map map;
        try {
            String url = ConfigCenter.get().getHomeSite().getUrl();
            if (url.isEmpty()) {
                return defaultAutoSearchSources();
            }
            map = (Map) loadCheckedSourcesForAutoSearch().get(url);
        } catch (Exception e) {
            return defaultAutoSearchSources();
        }
        return map == null || map.isEmpty() ? defaultAutoSearchSources() : map;
    }

    /**
     * Like requireExpressionNotNull, but throws IllegalStateException.
     */
    public static void checkExpressionNotNull(Object value, String expression) {
        if (value == null) {
            IllegalStateException e = new IllegalStateException(expression.concat(" must not be null"));
            sanitizeStackTrace(e, Checks2.class.getName());
            throw e;
        }
    }

    /**
     * A LinkedHashMap keeps the source list order. A source is included only when it is
     * searchable, changeable and not matched by isDouban, and every value is "1".
     */
    public static LinkedHashMap defaultAutoSearchSources() {
        LinkedHashMap map = new LinkedHashMap<>();
        for (SourceBean bean : ConfigCenter.get().getSourceBeanList()) {
            if (bean.isSearchable() && !isDouban(bean.getKey()) && bean.isChangeable()) {
                map.put(bean.getKey(), "1");
            }
        }
        return map;
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new IllegalStateException();
        }
    }

    /**
     * Rejects a null initializer, then wraps it in Kotlin's default synchronized lazy, so the
     * initializer runs once, on first value access.
     */
    public static Lazy lazyOf(Function0 initializer) {
        requireParameterNotNull(initializer, "initializer");
        return LazyKt.lazy(initializer);
    }

    public static void requireNotNull(Object value) {
        if (value == null) {
            NullPointerException e = new NullPointerException();
            sanitizeStackTrace(e, Checks2.class.getName());
            throw e;
        }
    }

    /**
     * A fixed prefix plus the fully qualified class name, so each class maps to exactly one key.
     */
    public static final String getUniqueKey(Class startupClass) {
        checkParameterNotNull(startupClass, "$this$getUniqueKey");
        return "com.rousetime.android_startup.defaultKey:".concat(startupClass.getName());
    }

    /**
     * Returns a HashMap capacity that holds expectedSize entries under the 0.75 load factor
     * without resizing. Below 3 it returns size + 1 (2 gives 3) after rejecting negatives;
     * otherwise ceil(n / 0.75), so 10 gives 14. From 2^30 upward it returns Integer.MAX_VALUE.
     */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 3) {
            checkNonnegative(expectedSize, "expectedSize");
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            return (int) Math.ceil(expectedSize / 0.75);
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Same stored-string-or-object handling as loadCheckedSourcesForSearch, giving an empty
     * ArrayList when nothing usable is stored.
     */
    public static List loadSearchHistory() {
        Object stored = Hawk.get("search_history", null);
        if (stored == null) {
            return new ArrayList<>();
        }
        if (stored instanceof String) {
            String json = (String) stored;
            List list;
            if (TextUtils.isEmpty(json)) {
                list = new ArrayList<>();
            } else {
                Type type = new SearchHistoryTypeToken().getType();
                list = (List) GsonProvider.get().fromJson(json, type);
            }
            return list;
        }
        return (List) stored;
    }

    public static void checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }

    /**
     * Null-safe equality: two nulls are equal, and a null never equals a non-null.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void checkDistance(long distance) {
        if (distance < 0L) {
            throw new IllegalArgumentException("distance cannot be negative but was: " + distance);
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Arrays.asList gives a fixed-size list, so add and remove throw
     * UnsupportedOperationException.
     */
    public static List integersTwoToTen() {
        return Arrays.asList(new Integer[]{2, 3, 4, 5, 6, 7, 8, 9, 10});
    }

    /**
     * Builds the half-open range [from, to), so until(0, 3) is 0..2 and from >= to gives an empty
     * range. to equal to MIN_VALUE is handled first because to - 1 would wrap around to MAX_VALUE.
     */
    public static IntRange until(int from, int to) {
        if (to <= Integer.MIN_VALUE) {
            IntRange empty = IntRange.Companion.getEMPTY();
            return IntRange.Companion.getEMPTY();
        }
        return new IntRange(from, to - 1);
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    // 按首字节判断字节序与 14 位封装，必要时交换字节并重新打包为连续位流
    public static ParsableBitArray frameBitReader(byte[] frame) {
        // If the first byte is one of four values, the frame is read as is. Otherwise a copy is
        // made, leaving the caller's array untouched, and is byte-swapped and repacked as
        // described below.
        byte first = frame[0];
        if (first != 127 && first != 100 && first != 64 && first != 113) {
            byte[] normalized = Arrays.copyOf(frame, frame.length);
            byte firstCopy = normalized[0];
            // For these five leading values, each pair of bytes is swapped. An odd last byte stays
            // in place.
            if (firstCopy == -2 || firstCopy == -1 || firstCopy == 37 || firstCopy == -14 || firstCopy == -24) {
                for (int i = 0; i < normalized.length - 1; i += 2) {
                    byte tmp = normalized[i];
                    int next = i + 1;
                    normalized[i] = normalized[next];
                    normalized[next] = tmp;
                }
            }
            ParsableBitArray reader = new ParsableBitArray(normalized,
                    normalized.length);
            // A first byte of 31 after swapping means 14-bit packing. Each 16-bit word drops its
            // top 2 bits, and the remaining 14 are written back contiguously into the same array.
            if (normalized[0] == 31) {
                ParsableBitArray sourceReader = new ParsableBitArray(normalized,
                        normalized.length);
                // Two cursors share one array: sourceReader reads at 16n bits while reader writes
                // at 14n. Writes always trail reads, so no unread bits are overwritten; after 3
                // words the read is at bit 48 and the write at bit 42.
                while (sourceReader.bitsLeft() >= 16) {
                    sourceReader.skipBits(2);
                    int value = sourceReader.readBits(14) & 0x3fff;
                    // headBits is the room left in the current byte. For a write position of 14:
                    // bitOffset is 6 and headBits is 2, so the top 2 value bits fill byte 1, the
                    // next 8 fill byte 2, and the last 4 go into the top of byte 3.
                    int headBits = Math.min(8 - reader.getPosition() % 8, 14);
                    int bitOffset = reader.getPosition() % 8;
                    int trailing = 8 - bitOffset - headBits;
                    byte[] data = reader.data;
                    int byteOffset = reader.getPosition() / 8;
                    // The mask keeps the bits above the write field and the bits below it and
                    // clears the field before the top value bits are ORed in.
                    byte masked = data[byteOffset] = (byte) ((65280 >> bitOffset | (1 << trailing) - 1) & data[byteOffset]);
                    int remaining = 14 - headBits;
                    data[byteOffset] = (byte) (masked | value >>> remaining << trailing);
                    int index = byteOffset + 1;
                    while (remaining > 8) {
                        reader.data[index] = (byte) (value >>> remaining - 8);
                        remaining -= 8;
                        index++;
                    }
                    int shift = 8 - remaining;
                    byte[] tailData = reader.data;
                    // The tail byte keeps its low bits and receives the last value bits above
                    // them.
                    tailData[index] = (byte) ((value & (1 << remaining) - 1) << shift | (tailData[index] &= (1 << shift) - 1));
                    reader.skipBits(14);
                    reader.setPosition(reader.getPosition());
                }
            }
            // Rewinds to bit 0 over the normalized array, so the caller reads the repacked stream
            // from the start.
            reader.reset(normalized, normalized.length);
            return reader;
        }
        return new ParsableBitArray(frame, frame.length);
    }

    /**
     * URLEncoder.encode(String) uses the platform default charset. The request carries a fixed tag
     * and the provided User-Agent, and the reply goes to SegmentResponseCallback along with the
     * original text.
     */
    public static void segmentWords(String text, WordsCallback callback) {
        String url = "http://api.pullword.com/get.php?source=" + URLEncoder.encode(text) + "&param1=0&param2=0&json=1";
        ((HttpGetRequest) ((HttpGetRequest) new HttpGetRequest(url).tag("fenci_tag"))
                .headers("User-Agent", UserAgentProvider.get()))
                .execute(new SegmentResponseCallback(text, callback));
    }

    /**
     * Throws the same exception Kotlin uses for an unset lateinit property, with this class's
     * frames removed.
     */
    public static void throwUninitialized(String propertyName) {
        String message = "lateinit property " + propertyName + " has not been initialized";
        UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException(message);
        sanitizeStackTrace(exception,
                Checks2.class.getName());
        throw exception;
    }

    /**
     * When the device supports the permission and it is a runtime one, the answer is whether it is
     * granted. Otherwise, where the app op exists, it probes the field and then either returns
     * true or checks the op with code 10022. With neither, access counts as granted.
     */
    public static boolean hasInstalledAppsPermission(Context context) {
        if (DeviceChecks.supportsInstalledAppsPermission() && isInstalledAppsPermissionRuntime(context)) {
            return PermissionUtils.isPermissionGranted(context,
                    "com.android.permission.GET_INSTALLED_APPS");
        }
        if (SystemFeatures.hasInstalledAppsOp()) {
            probeInstalledAppsOp();
            if (!SystemFeatures.shouldCheckInstalledAppsOp()) {
                return true;
            }
            return PermissionUtils.checkAppOp(context, "OP_GET_INSTALLED_APPS", 10022);
        }
        return true;
    }

    /**
     * Only null-checks features, which throws NullPointerException on null, and returns true for
     * any database.
     */
    public static boolean isDatabaseUsable(SQLiteDatabase database,
            SystemFeatures features) {
        features.getClass();
        return true;
    }

    /**
     * Goes through java.util.concurrent.TimeUnit.convert. Converting to a coarser unit truncates
     * (1500 ms is 1 s), and overflow saturates at Long.MIN_VALUE or Long.MAX_VALUE.
     */
    public static final long convertDuration(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        requireParameterNotNull(sourceUnit, "sourceUnit");
        requireParameterNotNull(targetUnit, "targetUnit");
        return targetUnit.getTimeUnit$kotlin_stdlib().convert(value, sourceUnit.getTimeUnit$kotlin_stdlib());
    }

    /**
     * Walks the binary manifest of the asset cookie, handling start tags (event 2) until the end
     * of the document (event 1). The current event is checked before next(), so the first event is
     * examined too. A repeated uses-sdk or application tag overwrites the earlier one, while
     * permissions, activities and services accumulate in lists.
     */
    public static ManifestInfo parseManifest(Context context, int cookie) throws IOException,
            XmlPullParserException {
        ManifestInfo manifestInfo = new ManifestInfo(0);
        XmlResourceParser parser = context.getAssets().openXmlResourceParser(cookie, "AndroidManifest.xml");
        do {
            if (parser.getEventType() == 2) {
                String name = parser.getName();
                if (TextUtils.equals("manifest", name)) {
                    manifestInfo.packageName = parser.getAttributeValue(null, "package");
                }
                if (TextUtils.equals("uses-sdk", name)) {
                    UsesSdkInfo usesSdkInfo = new UsesSdkInfo();
                    usesSdkInfo.minSdkVersion = parser.getAttributeIntValue("http://schemas.android.com/apk/res/android",
                            "minSdkVersion", 0);
                    manifestInfo.usesSdk = usesSdkInfo;
                }
                if (TextUtils.equals("uses-permission", name) || TextUtils.equals("uses-permission-sdk-23", name)
                        || TextUtils.equals("uses-permission-sdk-m", name)) {
                    PermissionEntry permissionEntry = new PermissionEntry();
                    permissionEntry.name = parser.getAttributeValue("http://schemas.android.com/apk/res/android",
                            "name");
                    // An absent maxSdkVersion defaults to Integer.MAX_VALUE, meaning no upper
                    // bound; absent flags default to 0.
                    permissionEntry.maxSdkVersion = parser.getAttributeIntValue("http://schemas.android.com/apk/res/android",
                            "maxSdkVersion", Integer.MAX_VALUE);
                    permissionEntry.usesPermissionFlags = parser.getAttributeIntValue("http://schemas.android.com/apk/res/android",
                            "usesPermissionFlags", 0);
                    ((ArrayList) manifestInfo.permissions).add(permissionEntry);
                }
                if (TextUtils.equals("application", name)) {
                    ApplicationEntry applicationEntry = new ApplicationEntry();
                    parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                    applicationEntry.requestLegacyExternalStorage = parser.getAttributeBooleanValue("http://schemas.android.com/apk/res/android",
                            "requestLegacyExternalStorage", false);
                    manifestInfo.application = applicationEntry;
                }
                if (TextUtils.equals("activity", name) || TextUtils.equals("activity-alias", name)) {
                    ActivityEntry activityEntry = new ActivityEntry();
                    parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                    activityEntry.supportsPictureInPicture = parser.getAttributeBooleanValue("http://schemas.android.com/apk/res/android",
                            "supportsPictureInPicture", false);
                    ((ArrayList) manifestInfo.activities).add(activityEntry);
                }
                if (TextUtils.equals("service", name)) {
                    ServiceEntry serviceEntry = new ServiceEntry();
                    serviceEntry.name = parser.getAttributeValue("http://schemas.android.com/apk/res/android",
                            "name");
                    serviceEntry.permission = parser.getAttributeValue("http://schemas.android.com/apk/res/android",
                            "permission");
                    ((ArrayList) manifestInfo.services).add(serviceEntry);
                }
            }
        } while (parser.next() != 1);
        parser.close();
        return manifestInfo;
    }

    /**
     * The step must be positive, and its sign is taken from the range, so a descending range steps
     * down. fromClosedRange moves the last value to the last one reached: 1..10 step 3 ends at 10,
     * but 1..9 step 3 ends at 7.
     */
    public static IntProgression step(IntRange range,
            int step) {
        requireParameterNotNull(range, "<this>");
        boolean positive = step > 0;
        Integer boxedStep = step;
        if (!positive) {
            throw new IllegalArgumentException("Step must be positive, was: " + boxedStep + ".");
        }
        int signedStep = range.getStep() <= 0 ? -step : step;
        return IntProgression.Companion.fromClosedRange(range.getFirst(),
                range.getLast(), signedStep);
    }

    // 在每个根节点下查找匹配选择器的元素，按出现顺序去重
    public static Elements select(String query, Iterable roots) {
        // Parses the query once and traverses each root separately. The IdentityHashMap
        // de-duplicates by identity, so an element reachable from overlapping roots appears once,
        // at its first position. A null root or an empty query throws through Validate.
        Validate.notEmpty(query);
        Validate.notNull(roots);
        Evaluator matcher = QueryParser.parse(query);
        Elements result = new Elements();
        IdentityHashMap seen = new IdentityHashMap<>();
        for (Element root : (Iterable<Element>) roots) {
            Validate.notNull(matcher);
            Validate.notNull(root);
            AbstractCollection found = new Elements();
            NodeTraversor.traverse(new MatchCollector(matcher,
                    root, found), root);
            for (Element element : (AbstractCollection<Element>) found) {
                if (seen.put(element, Boolean.TRUE) == null) {
                    result.add(element);
                }
            }
        }
        return result;
    }

    public static int compareInts(int first, int second) {
        return first < second ? -1 : first == second ? 0 : 1;
    }

    public static Map loadCheckedSourcesForAutoSearch() {
        Object stored = Hawk.get("checked_sources_for_auto_search", null);
        if (stored == null) {
            return new HashMap<>();
        }
        if (stored instanceof String) {
            String json = (String) stored;
            Map map;
            if (TextUtils.isEmpty(json)) {
                map = new HashMap<>();
            } else {
                Type type = new AutoSearchSourcesTypeToken().getType();
                map = (Map) GsonProvider.get().fromJson(json, type);
            }
            return map;
        }
        return (Map) stored;
    }

    /**
     * A HashMap, so the source order is not kept. Unlike the auto-search default, it includes
     * every searchable source, including those matched by isDouban and those not changeable.
     */
    public static HashMap defaultSearchSources() {
        HashMap map = new HashMap<>();
        for (SourceBean bean : ConfigCenter.get().getSourceBeanList()) {
            if (!bean.isSearchable()) {
                continue;
            }
            map.put(bean.getKey(), "1");
        }
        return map;
    }

    /**
     * Throws NullPointerException for null; it has no other effect.
     */
    public static void implicitNullCheck(Object value) {
        value.getClass();
    }

    // 去掉栈顶属于指定类的帧，使异常指向调用方
    public static void sanitizeStackTrace(RuntimeException e, String className) {
        // Finds the last frame from className anywhere in the trace and keeps only the frames
        // after it. For [Checks2.requireNotNull, Caller.run] only Caller.run remains. With no
        // match, lastIndex becomes 0 and the trace is unchanged.
        StackTraceElement[] stackTrace = e.getStackTrace();
        int length = stackTrace.length;
        int lastIndex = -1;
        for (int i = 0; i < length; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                lastIndex = i;
            }
        }
        lastIndex++;
        e.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex, length));
    }

    /**
     * Unlike requireNotNull, the trace is left untouched, so it still shows this method.
     */
    public static void ensureNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
